package tools.useful.testjsoupfuel;

/**
 * Static app settings read across the app; values are placeholders to be set before release.
 */
public class Sett {

  public static String contactMail = "@gmail.com";

    public static String Interstitial ="YOUR_FB_INTERSTITIAL_PLACEMENT_ID";/*----------add set ---->FB*/
    public static String admBanner = "YOUR_FB_BANNER_PLACEMENT_ID"; /*----------add set bannner ---->FB*/

    public static boolean supportRTL = false;

    /** Shell's fuel price page, scraped by Shell_prices. */
    public static String shellPage = "https://www.shell.in/motorists/shell-fuels/fuel-pricing-in-india.html";
    /** The day's city price feed read by New_dem; by default the stand-in of stubs/ on this machine. */
    public static String priceFeed = "http://localhost:8080/prices";
}
