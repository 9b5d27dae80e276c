/*
 * Checks the splash screen's hand-off and layout. After three seconds of looper time, it starts
 * the all-states screen and finishes itself. That next screen is then run from the captured intent
 * and its list rows are printed and counted. The right-to-left setting is checked against the
 * window's layout direction. Offline, the splash shows a dialog, and it still moves on once the
 * timer runs.
 */
package tools.useful.testjsoupfuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import tools.useful.testjsoupfuel.Models.CoinDataModel;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends ScreenTest {

    @Test
    public void opensAllStatesAfterThreeSecondsAndShowsItsList() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by three seconds so the splash's delayed start fires.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(New_dem.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Builds the next screen from the intent the splash started, as the system would.
        New_dem allStates = Robolectric.buildActivity(New_dem.class, next).setup().get();
        ListView list = allStates.findViewById(R.id.listView_city);
        idleUntil(() -> list.getVisibility() == View.VISIBLE);
        System.out.println("All States lists:");
        for (int i = 0; i < list.getCount(); i++) {
            CoinDataModel city = (CoinDataModel) list.getItemAtPosition(i);
            System.out.println("  " + city.getCityName() + ", " + city.getStateName() + ": petrol "
                    + city.getPrice_p() + ", diesel " + city.getPrice_d());
        }
        assertEquals(5, list.getCount());
    }

    @Test
    public void rtlSettingLaysTheSplashOutRightToLeft() {
        // Sett.supportRTL is static and ScreenTest does not reset it, so the finally block
        // restores it for later tests.
        Sett.supportRTL = true;
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertEquals(View.LAYOUT_DIRECTION_RTL, splash.getWindow().getDecorView().getLayoutDirection());
        } finally {
            Sett.supportRTL = false;
        }
    }

    @Test
    public void offlineShowsRetryDialogAndStillMovesOn() {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(network).setActiveNetworkInfo(null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Can't fetch Data.", shadowOf(offline).getTitle().toString());

        offline.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the click, the latest dialog is no longer this one.
        assertNotSame(offline, ShadowAlertDialog.getLatestAlertDialog());

        // The three-second timer still runs offline, so the splash opens the all-states screen
        // anyway.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(New_dem.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
