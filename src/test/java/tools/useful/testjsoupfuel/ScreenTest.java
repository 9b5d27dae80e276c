package tools.useful.testjsoupfuel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import feed.FeedServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Runs the stand-in sites of stubs/ on this machine, points the app's settings at them, and does
 * what Android does before a screen opens (ad counters fresh, Picasso's provider created).
 */
public abstract class ScreenTest {
    private static HttpServer standIns;
    static String site;

    @Before
    public void pointAtStandIns() throws IOException {
        // Started once and kept across tests; port 0 lets the system pick a free port, so the site
        // is re-read from the server each time.
        if (standIns == null) {
            standIns = FeedServer.start(0);
        }
        site = "http://localhost:" + standIns.getAddress().getPort();
        Sett.priceFeed = site + "/prices";
        Sett.shellPage = site + "/shell";
        // The singleton's counters outlive each test, so they are reset before every screen opens.
        admob.INSTANCE.setMCount(-1);
        admob.INSTANCE.setMCount2(-1);
        // Creates the provider under this authority so Picasso's default instance has a context.
        Robolectric.setupContentProvider(PicassoProvider.class, "tools.useful.testjsoupfuel.com.squareup.picasso");
    }

    /** Lets the main thread run, as on a phone, until the app's background work has shown. */
    static void idleUntil(BooleanSupplier shown) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 s, before the assertion fails. The sleep gives
        // background threads real time, while idleFor advances the paused main looper.
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue(shown.getAsBoolean());
    }

    /** Taps the drawer's item at a position, the account header being position 0. */
    static void tapDrawerItem(Activity activity, int position) {
        RecyclerView items = activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        items.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        // findViewHolderForAdapterPosition gives null for a row not laid out, hence the scroll and
        // idle first.
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
