/*
 * Holds one record of name, state, price, change and symbol values as strings, with paired _p and
 * _d variants of price, change and symbol. It is filled either by Gson through the annotated JSON
 * keys, or by fromJson, which reads the object at one index of an org.json array. The getters and
 * setters only read and write the fields.
 */
package tools.useful.testjsoupfuel.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;
import org.json.JSONException;

public class CoinDataModel {


    /**
     * Has no Gson annotations, unlike most fields here, so fromJson sets it from the "id" key.
     */
    private int id;


    @SerializedName("name")
    @Expose
    private String cityName;

    @SerializedName("state")
    @Expose
    private String stateName;

    @SerializedName("price")
    @Expose
    private String price_p;

    @SerializedName("change")
    @Expose
    private String change_p;

    @SerializedName("symbol")
    @Expose
    private String detail_p;

    @SerializedName("symbol_d")
    @Expose
    private String detail_d;

    private String price_d;
    private String change_d;

    /**
     * Reads the keys one by one from element i. A missing key, a wrong type or a bad index throws
     * JSONException, which ends the reads. For example, if "price_d" is absent, id through
     * detail_p are set, while price_d, change_d and detail_d stay null.
     */
    public static CoinDataModel fromJson(JSONArray jsonObjects,int i) {
        CoinDataModel model = new CoinDataModel();
        try {
            model.id = jsonObjects.getJSONObject(i).getInt("id");
            model.cityName = jsonObjects.getJSONObject(i).getString("name");
            model.stateName = jsonObjects.getJSONObject(i).getString("state");
            model.price_p = jsonObjects.getJSONObject(i).getString("price");
            model.change_p = jsonObjects.getJSONObject(i).getString("change");
            model.detail_p = jsonObjects.getJSONObject(i).getString("symbol");
            model.price_d = jsonObjects.getJSONObject(i).getString("price_d");
            model.change_d = jsonObjects.getJSONObject(i).getString("change_d");
            model.detail_d = jsonObjects.getJSONObject(i).getString("symbol_d");



        } catch (JSONException e) {
            // The error is only printed, so callers still get a model and cannot tell it is partly
            // filled.
            e.printStackTrace();
        }
        // Return new object
        return model;
    }

    /**
     * Leaves every field at its default, 0 for id and null for the strings, until fromJson or the
     * setters fill them.
     */
    public CoinDataModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getChange_p() {
        return change_p;
    }

    public void setChange_p(String change_p) {
        this.change_p = change_p;
    }

    public String getDetail_p() {
        return detail_p;
    }

    public void setDetail_p(String detail_p) {
        this.detail_p = detail_p;
    }

    public String getPrice_d() {
        return price_d;
    }

    public void setPrice_d(String price_d) {
        this.price_d = price_d;
    }

    public String getChange_d() {
        return change_d;
    }

    public void setChange_d(String change_d) {
        this.change_d = change_d;
    }

    public String getDetail_d() {
        return detail_d;
    }

    public void setDetail_d(String detail_d) {
        this.detail_d = detail_d;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
