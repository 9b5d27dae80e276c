/*
 * Plain JUnit tests for how CoinDataModel, NakricityModel and Reply read JSON, including rows that
 * lack keys.
 */
package tools.useful.testjsoupfuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;

import tools.useful.testjsoupfuel.Models.CoinDataModel;

public class ModelsTest {

    @Test
    public void coinKeepsWhatWasReadBeforeAMissingKey() throws JSONException {
        // The row has no price keys, so reading stops at the first missing key after the state,
        // and both the price and the change fields stay null.
        CoinDataModel city = CoinDataModel.fromJson(new JSONArray(
                "[{\"id\":7,\"name\":\"Pune\",\"state\":\"Maharashtra\",\"change\":1}]"), 0);
        assertEquals(7, city.getId());
        assertEquals("Pune", city.getCityName());
        assertEquals("Maharashtra", city.getStateName());
        assertNull(city.getPrice_p());
        assertNull(city.getChange_p());
    }

    @Test
    public void nakricityKeepsWhatWasReadBeforeAMissingKey() throws JSONException {
        // Only Sr_n and City are present, so the URL field stays null.
        NakricityModel city = NakricityModel.fromJson(new JSONArray("[{\"Sr_n\":3,\"City\":\"Delhi\"}]"), 0);
        assertEquals(3, city.getId());
        assertEquals("Delhi", city.getCityName());
        assertNull(city.getC_url());
    }

    @Test
    public void gsonReadsTheDatasArrayIntoReply() {
        // Gson maps the feed's keys name, state, price and symbol_d onto the city name, the state,
        // the petrol price and the diesel detail.
        Reply reply = new Gson().fromJson(
                "{\"datas\":[{\"id\":1,\"name\":\"Mumbai\",\"state\":\"Maharashtra\",\"price\":\"106.31\",\"symbol_d\":\"▼\"}]}",
                Reply.class);
        CoinDataModel city = reply.getDatas().get(0);
        assertEquals("Mumbai", city.getCityName());
        assertEquals("Maharashtra", city.getStateName());
        assertEquals("106.31", city.getPrice_p());
        assertEquals("▼", city.getDetail_d());
        // An object without datas leaves the list null rather than empty.
        assertNull(new Gson().fromJson("{}", Reply.class).getDatas());
    }
}
