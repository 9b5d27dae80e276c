package tools.useful.testjsoupfuel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShellPricesTest extends ScreenTest {

    /**
     * Idles the main thread first so the toolbar's menu is built before its search item's action
     * view is read.
     */
    private static SearchView search(Shell_prices screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        return (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
    }

    @Test
    public void listsThePageRowsAndSearchesByCity() throws InterruptedException {
        Shell_prices screen = Robolectric.buildActivity(Shell_prices.class).setup().get();
        ListView list = screen.findViewById(R.id.listView_city);
        // Polls up to 200 times at 25 ms, about five seconds of looper time, until the fetched
        // rows are on screen.
        idleUntil(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        assertEquals(View.GONE, screen.findViewById(R.id.animation_view1).getVisibility());
        assertEquals(3, list.getCount());
        View mumbai = list.getChildAt(0);
        assertEquals("Mumbai", ((TextView) mumbai.findViewById(R.id.shell_city)).getText().toString());
        assertEquals("106.55", ((TextView) mumbai.findViewById(R.id.shell_petrol)).getText().toString());
        assertEquals("94.70", ((TextView) mumbai.findViewById(R.id.shell_diesel)).getText().toString());
        assertEquals("120.55", ((TextView) mumbai.findViewById(R.id.shell_vpower_petrol)).getText().toString());
        assertEquals("108.70", ((TextView) mumbai.findViewById(R.id.shell_vpower_diesel)).getText().toString());

        SearchView search = search(screen);
        // The lowercase query still finds "Bengaluru", so the match ignores case.
        search.setQuery("bengaluru", false);
        idleUntil(() -> list.getCount() == 1);
        assertEquals("Bengaluru", ((ShellDataModel) list.getItemAtPosition(0)).getCityName());
        // Clearing the query brings back all three rows.
        search.setQuery("", false);
        idleUntil(() -> list.getCount() == 3);
    }

    @Test
    public void searchBeforeTheRowsAskToWait() {
        Sett.shellPage = site + "/missing";
        Shell_prices screen = Robolectric.buildActivity(Shell_prices.class).setup().get();
        // The search runs at once, with no idling, so it always comes before any rows could exist.
        search(screen).setQuery("Mumbai", false);
        assertEquals("Please wait Data is Loading..", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.animation_view1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.listView_city).getVisibility());
    }

    @Test
    public void offlineShowsTheDialog() {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // No active network is how the screen is made to see itself offline.
        shadowOf(network).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Shell_prices.class).setup();
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Can't fetch Data.", shadowOf(offline).getTitle().toString());
    }
}
