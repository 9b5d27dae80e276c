/*
 * Holds one city's row of four fuel prices as the raw cell text from the scraped page, not as
 * parsed numbers. Shell_prices serializes these objects with Gson by field name, so renaming a
 * field changes the JSON it saves in preferences.
 */
package tools.useful.testjsoupfuel;

public class ShellDataModel  {

	
	private String cityName;
	private String price_p;
	private String price_d;
	private String price_vpp;
	private String price_vpd;
	/**
	 * The package-private no-argument constructor leaves every field null.
	 */
	ShellDataModel(){}
	public ShellDataModel(String cityName, String price_p, String price_d, String price_vpp ,String price_vpd ) {
		this.cityName = cityName;
        this.price_p = price_p;
        this.price_d = price_d;
        this.price_vpp = price_vpp;
        this.price_vpd = price_vpd;
	}

	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getPrice_p() {
		return price_p;
	}
	public void setPrice_p(String price_p) {
		this.price_p = price_p;
	}

	public String getPrice_d() {
		return price_d;
	}
	public void setPrice_d(String price_d) {
		this.price_d = price_d;
	}

	public String getPrice_vpd() {
		return price_vpd;
	}
	public void setPrice_vpd(String price_vpd) {
		this.price_vpd = price_vpd;
	}

	public String getPrice_vpp() {
		return price_vpp;
	}
	public void setPrice_vpp(String price_vpp) {
		this.price_vpp = price_vpp;
	}

	


}
