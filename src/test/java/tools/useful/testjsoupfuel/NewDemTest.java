/*
 * Robolectric tests for the All States screen against a five-city feed. They cover listing and
 * state search, the row tap into Details with rises in red and falls in green, marking and
 * unmarking a favourite as seen from FavoritesActivity, and the drawer items. openAllStates waits
 * until FetchPrices has shown a populated list, so every test starts from loaded rows. nextStarted
 * pops the next started intent and checks which activity it names, so its calls must follow the
 * order in which the screens were opened.
 */
package tools.useful.testjsoupfuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tools.useful.testjsoupfuel.Models.CoinDataModel;

@RunWith(RobolectricTestRunner.class)
public class NewDemTest extends ScreenTest {

    private New_dem openAllStates() throws InterruptedException {
        New_dem screen = Robolectric.buildActivity(New_dem.class).setup().get();
        ListView list = screen.findViewById(R.id.listView_city);
        // The list becomes visible only in onPostExecute, so both conditions together mean the
        // feed was read and rows were bound.
        idleUntil(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        return screen;
    }

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static int textColor(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getCurrentTextColor();
    }

    private static int drawableOf(ImageView view) {
        // Compares drawables by the resource they were created from, which is how the two star
        // states are told apart.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static Intent nextStarted(Activity screen, Class<?> expected) {
        // Each call consumes one started intent, so a missing or extra start shifts every later
        // check.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void listsTheFeedAndSearchesByState() throws InterruptedException {
        New_dem screen = openAllStates();
        ListView list = screen.findViewById(R.id.listView_city);
        assertEquals(5, list.getCount());
        assertEquals("Mumbai", rowText(list, 0, R.id.titleLabel));
        assertEquals("106.31", rowText(list, 0, R.id.priceUsdLabel));
        // Mumbai's petrol rose and its diesel fell.
        assertEquals(Color.RED, ((TextView) list.getChildAt(0).findViewById(R.id.dayVolumeLabel)).getCurrentTextColor());
        // Green here is the app's myGreen colour, not Color.GREEN.
        assertEquals(screen.getColor(R.color.myGreen), ((TextView) list.getChildAt(0).findViewById(R.id.dayVolumeLabel3)).getCurrentTextColor());

        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // Search matches the state as well as the city: "maharashtra" in lower case still finds
        // Mumbai and Pune.
        search.setQuery("maharashtra", false);
        idleUntil(() -> list.getCount() == 2);
        // Positions follow the filtered rows, so Pune is the second of the two.
        assertEquals("Pune", ((CoinDataModel) list.getItemAtPosition(1)).getCityName());
        // An empty query brings all five cities back.
        search.setQuery("", false);
        idleUntil(() -> list.getCount() == 5);
    }

    @Test
    public void rowOpensDetailsWithRiseRedAndFallGreen() throws InterruptedException {
        New_dem screen = openAllStates();
        ListView list = screen.findViewById(R.id.listView_city);
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Intent details = nextStarted(screen, Details.class);
        assertEquals("Mumbai", details.getStringExtra("city"));

        // Details is built from the intent that New_dem started, so it gets the same city extra.
        Details mumbai = Robolectric.buildActivity(Details.class, details).setup().get();
        assertEquals("Maharashtra", ((TextView) mumbai.findViewById(R.id.statelabel)).getText().toString());
        assertEquals("106.31", ((TextView) mumbai.findViewById(R.id.rate_petrol)).getText().toString());
        assertEquals("94.27", ((TextView) mumbai.findViewById(R.id.rate_diesel)).getText().toString());
        // The petrol change is positive, so Details paints it red on the red background; the
        // diesel change of -0.12 turns green.
        assertEquals("0.25", ((TextView) mumbai.findViewById(R.id.change_petrol)).getText().toString());
        assertEquals(Color.RED, textColor(mumbai, R.id.change_petrol));
        assertEquals(R.drawable.red, shadowOf(mumbai.findViewById(R.id.change_petrol).getBackground()).getCreatedFromResId());
        assertEquals("-0.12", ((TextView) mumbai.findViewById(R.id.change_diesel)).getText().toString());
        assertEquals(mumbai.getColor(R.color.myGreen), textColor(mumbai, R.id.change_diesel));

        // The feed gives Kolkata no diesel change.
        Details kolkata = Robolectric.buildActivity(Details.class,
                new Intent(screen, Details.class).putExtra("city", "Kolkata")).setup().get();
        // A missing change shows as 0.00 and does not count as a rise, so it is green.
        assertEquals("0.00", ((TextView) kolkata.findViewById(R.id.change_diesel)).getText().toString());
        assertEquals(kolkata.getColor(R.color.myGreen), textColor(kolkata, R.id.change_diesel));
    }

    @Test
    public void starMarksAFavouriteAndFavouritesListIt() throws InterruptedException {
        // Opened before any city or favourite was ever saved.
        FavoritesActivity none = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        // With nothing saved yet, the empty-state text shows.
        assertEquals(View.VISIBLE, none.findViewById(R.id.noFavoritesText).getVisibility());

        New_dem screen = openAllStates();
        ListView list = screen.findViewById(R.id.listView_city);
        // Tapping the star on Mumbai's row swaps it to icon_star3, while the other rows keep
        // icon_star2.
        list.getChildAt(0).findViewById(R.id.favoriteImageButton).performClick();
        idleUntil(() -> drawableOf(list.getChildAt(0).findViewById(R.id.favoriteImageButton)) == R.drawable.icon_star3);
        assertEquals(R.drawable.icon_star2, drawableOf(list.getChildAt(1).findViewById(R.id.favoriteImageButton)));

        // The toolbar's favourites item starts FavoritesActivity, which is then built from that
        // intent and lists Mumbai alone.
        shadowOf(screen).clickMenuItem(R.id.favorites);
        FavoritesActivity favourites = Robolectric.buildActivity(FavoritesActivity.class,
                nextStarted(screen, FavoritesActivity.class)).setup().get();
        ListView favouriteList = favourites.findViewById(R.id.favoritesListView);
        assertEquals(1, favouriteList.getCount());
        assertEquals(View.GONE, favourites.findViewById(R.id.noFavoritesText).getVisibility());
        // A favourite row opens Details for the same city.
        favouriteList.performItemClick(null, 0, 0);
        assertEquals("Mumbai", nextStarted(favourites, Details.class).getStringExtra("city"));
        Toolbar toolbar = favourites.findViewById(R.id.favoritesToolbar);
        // Every ImageButton in the toolbar is tapped, expecting the navigation button among them
        // to start New_dem.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        nextStarted(favourites, New_dem.class);

        // Tapping the star again unmarks Mumbai, so a freshly built FavoritesActivity lists
        // nothing and shows the empty-state text.
        list.getChildAt(0).findViewById(R.id.favoriteImageButton).performClick();
        idleUntil(() -> drawableOf(list.getChildAt(0).findViewById(R.id.favoriteImageButton)) == R.drawable.icon_star2);
        favourites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        assertEquals(0, ((ListView) favourites.findViewById(R.id.favoritesListView)).getCount());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.noFavoritesText).getVisibility());
    }

    @Test
    public void drawerItemsOpenWhatTheyName() throws InterruptedException {
        New_dem screen = openAllStates();
        tapDrawerItem(screen, 1);
        // All States only closes the drawer, so nothing is started.
        assertNull(shadowOf(screen).getNextStartedActivity());
        tapDrawerItem(screen, 2);
        nextStarted(screen, Shell_prices.class);
        tapDrawerItem(screen, 3);
        nextStarted(screen, Main2Activity.class);
        tapDrawerItem(screen, 4);
        nextStarted(screen, Acti_main.class);

        // Rate App's first intent is the market: link; the web fallback runs only when no app
        // handles it.
        tapDrawerItem(screen, 5);
        Intent rate = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=tools.useful.dailyfuelprice", rate.getDataString());

        tapDrawerItem(screen, 8);
        // Privacy is built from the started intent, and its text is checked by its opening words.
        Privacy privacy = Robolectric.buildActivity(Privacy.class, nextStarted(screen, Privacy.class)).setup().get();
        assertTrue(((TextView) privacy.findViewById(R.id.privacy_text)).getText().toString().startsWith("Privacy Policy"));

        tapDrawerItem(screen, 9);
        // Share goes through a chooser, so the actual send intent sits inside its EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Know Daily Rates of Petrol/Diesel"));
    }
}
