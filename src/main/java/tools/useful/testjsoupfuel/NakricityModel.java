package tools.useful.testjsoupfuel;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A Serializable city record with an id, name and c_url.
 */
public class NakricityModel implements Serializable {
    private int id;
    private String c_url;

    /**
     * Reads the object at index from the keys "Sr_n", "City" and "c_url", in that order. If one
     * fails, the exception is printed and the partly filled model is still returned. Fields read
     * before the failure keep their values and later ones stay at 0 or null.
     */
    public static NakricityModel fromJson(JSONArray coinsJSON, int index) {
        NakricityModel city = new NakricityModel();
        try {
            city.id = coinsJSON.getJSONObject(index).getInt("Sr_n");
            city.cityName = coinsJSON.getJSONObject(index).getString("City");
            city.c_url = coinsJSON.getJSONObject(index).getString("c_url");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return city;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getC_url() {
        return c_url;
    }

    public void setC_url(String c_url) {
        this.c_url = c_url;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    private String cityName;

}
