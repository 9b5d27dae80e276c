/*
 * Robolectric tests for the Top Mileage screen. They check that its two tabs read cars and bikes
 * from the bundled asset, that the Rate App drawer item opens the store, and that the ad counter
 * brings up an interstitial once it reaches its threshold. section finds a tab's RecyclerView by
 * the section_number argument of its fragment, and rowText reads one text field of a laid-out row.
 * Both need the rows to be bound, which is why each check first waits with idleUntil.
 */
package tools.useful.testjsoupfuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest extends ScreenTest {

    private static RecyclerView section(Main2Activity screen, int number) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            // Pages whose section_number differs are skipped; if none matches, the test fails and
            // reports the number it looked for.
            if (page.getArguments().getInt("section_number") == number) {
                return page.getView().findViewById(R.id.fragment_news_recyclerview);
            }
        }
        throw new AssertionError("no section " + number);
    }

    private static String rowText(RecyclerView rows, int position, int id) {
        // findViewHolderForAdapterPosition returns only rows that are laid out, so the positions
        // checked here stay near the top.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsFromTheAssetListCarsThenBikes() throws InterruptedException {
        Main2Activity screen = Robolectric.buildActivity(Main2Activity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals("Top Cars", tabs.getTabAt(0).getText().toString());
        assertEquals("Top Bikes", tabs.getTabAt(1).getText().toString());

        // The cars are read only once the first tab's list has rows.
        idleUntil(() -> section(screen, 1).getChildCount() > 0);
        RecyclerView cars = section(screen, 1);
        assertEquals(3, cars.getAdapter().getItemCount());
        assertEquals("Maruti Alto 800", rowText(cars, 0, R.id.row_item_name));
        assertEquals("796 cc", rowText(cars, 0, R.id.row_item_engine));
        assertEquals("Petrol", rowText(cars, 0, R.id.row_item_type));
        ImageView carImage = cars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_item_image);
        // The test waits separately for the car image, since it can be set after the row's text.
        idleUntil(() -> carImage.getDrawable() != null);

        tabs.getTabAt(1).select();
        idleUntil(() -> section(screen, 2).getChildCount() > 0);
        RecyclerView bikes = section(screen, 2);
        assertEquals(2, bikes.getAdapter().getItemCount());
        assertEquals("Hero Splendor Plus", rowText(bikes, 0, R.id.row_item_name));
        assertEquals("80 km/l", rowText(bikes, 0, R.id.row_item_avg));
        // Bikes have no type, because Bikes.fromJson reads type only for its first section, so
        // this row shows empty text.
        assertEquals("", rowText(bikes, 0, R.id.row_item_type));
    }

    @Test
    public void rateAppOpensTheStorePage() {
        Main2Activity screen = Robolectric.buildActivity(Main2Activity.class).setup().get();
        tapDrawerItem(screen, 5);
        Intent rate = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=tools.useful.dailyfuelprice", rate.getDataString());
    }

    @Test
    public void bannerFillsTheAdRowAndInterstitialComesAtTheThreshold() {
        // Primes the counter one short of the threshold before two screens are opened.
        admob.INSTANCE.setMCount2(admob.INSTANCE.getNbShowInterstitial2() - 1);
        Main2Activity screen = Robolectric.buildActivity(Main2Activity.class).setup().get();
        LinearLayout adRow = screen.findViewById(R.id.Unit_Ads_top);
        assertEquals(AdView.class, adRow.getChildAt(0).getClass());
        // After the first screen, no toast has shown yet.
        assertNull(ShadowToast.getLatestToast());

        Robolectric.buildActivity(Main2Activity.class).setup();
        assertEquals(1, admob.INSTANCE.getMCount2());
        // After the second screen the counter reads 1, and the toast carries the no-ad-service
        // error for the interstitial placement.
        assertEquals("Error: No ad service for placement " + Sett.Interstitial, ShadowToast.getTextOfLatestToast());
    }
}
