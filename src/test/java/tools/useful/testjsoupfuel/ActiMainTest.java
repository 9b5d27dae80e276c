/*
 * Robolectric tests that fill both Mileage Tracker fields, tap Calculate, and check the result
 * shown or the toast.
 */
package tools.useful.testjsoupfuel;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActiMainTest {

    private static TextView calculate(String km, String litres) {
        // Each call builds a fresh activity, so one case's input never carries into the next.
        Acti_main screen = Robolectric.buildActivity(Acti_main.class).setup().get();
        ((EditText) screen.findViewById(R.id.distance)).setText(km);
        ((EditText) screen.findViewById(R.id.fuel)).setText(litres);
        screen.findViewById(R.id.calculate).performClick();
        return screen.findViewById(R.id.mileage);
    }

    @Test
    public void showsKilometresPerLitre() {
        // 300 km over 20 litres gives 15.0, which the formatter prints without decimals.
        assertEquals("15 km/l", calculate("300", "20").getText().toString());
    }

    @Test
    public void emptyOrZeroFieldAsksForBoth() {
        assertEquals("", calculate("300", "").getText().toString());
        assertEquals("Enter the distance and the fuel used", ShadowToast.getTextOfLatestToast());
        // Clearing the last toast makes the next check prove that the zero-litre case raised its
        // own toast.
        ShadowToast.reset();
        calculate("300", "0");
        assertEquals("Enter the distance and the fuel used", ShadowToast.getTextOfLatestToast());
    }
}
