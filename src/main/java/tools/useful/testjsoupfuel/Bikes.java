package tools.useful.testjsoupfuel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One car or bike of the Top Mileage screen, read from the asset "new_data.json".
 */
public class Bikes {
    private String name;
    private String price;
    private String engine;
    private String mileage;
    private String link;
    private String type;

    /**
     * Reads row i of a section's array; only section 0, the cars, has a type. A missing key stops
     * the reads there, so the earlier fields keep their values and the later ones stay null.
     */
    public static Bikes fromJson(JSONArray vehicles, int section, int i) {
        // Made before the reads, so a failed read still returns a row and never null.
        Bikes vehicle = new Bikes();
        try {
            JSONObject row = vehicles.getJSONObject(i);
            vehicle.name = row.getString("name");
            vehicle.price = row.getString("price");
            vehicle.engine = row.getString("engine");
            vehicle.mileage = row.getString("mileage");
            vehicle.link = row.getString("link");
            // Other sections never read "type", so getType returns null for them.
            if (section == 0) {
                vehicle.type = row.getString("type");
            }
        } catch (JSONException e) {
            // The error is only logged. Callers always get an object, never an exception.
            e.printStackTrace();
        }
        return vehicle;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getEngine() {
        return engine;
    }

    public String getMileage() {
        return mileage;
    }

    public String getLink() {
        return link;
    }

    public String getType() {
        return type;
    }
}
