/*
 * Shows the list of city fuel prices. onCreate hides the list behind a loading animation, sets up
 * the toolbar and side drawer, and starts FetchPrices. FetchPrices downloads the feed and parses
 * its "datas" array into coins on a background thread. Back on the main thread it stores coins and
 * an empty favourites list in shared preferences, swaps the animation for the list and wires row
 * taps to Details. The search box filters through mListViewAdapter, which exists only after a
 * fetch that read at least one city, and the drawer items open the other screens, the store, a
 * share sheet, or leave the app.
 */
package tools.useful.testjsoupfuel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.mikepenz.itemanimators.AlphaCrossFadeAnimator;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

import java.io.IOException;
import java.util.ArrayList;

import tools.useful.testjsoupfuel.Adapter.CoinListAdapter;
import tools.useful.testjsoupfuel.Models.CoinDataModel;
import tools.useful.testjsoupfuel.Models.New_FavoritesDataModel;

/**
 * All States screen: loads the day's city prices from the price feed, caches them for Details and
 * FavoritesActivity, and shows them as a list searchable by city or state, with the side drawer.
 */
public class New_dem extends AppCompatActivity {

    Toolbar toolbar;
    ListView coinsListView;
    LottieAnimationView lv;
    Spinner showMenu;
    LinearLayout adl1;

    /**
     * Filled on the background thread and only read after onPostExecute.
     */
    private ArrayList<CoinDataModel> coins = new ArrayList<>();

    /**
     * Null until onPostExecute has a non-empty list. The search listener and the row click both go
     * through it, and the row click's position indexes the filtered rows it holds.
     */
    CoinListAdapter mListViewAdapter;
    SearchView searchView;

    private AccountHeader headerResult = null;
    /**
     * Kept so the All States item's click can close the drawer it belongs to.
     */
    private Drawer result = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_layout);

        adl1 = (LinearLayout) findViewById(R.id.Unit_Ads_main);
        admob.INSTANCE.admobBannerCall(this, adl1);

        coinsListView = (ListView) findViewById(R.id.listView_city);
        // The list stays hidden and the loading animation shows until the prices arrive.
        coinsListView.setVisibility(View.GONE);
        lv = (LottieAnimationView) findViewById(R.id.animation_view1);
        lv.setVisibility(View.VISIBLE);

        showMenu = (Spinner) findViewById(R.id.bt_change);
        // The spinner stays hidden; nothing on this screen shows it again.
        showMenu.setVisibility(View.GONE);

        // Starting the fetch before the toolbar and drawer are built is fine, since onPostExecute
        // runs on the main thread and so only after onCreate has returned.
        new FetchPrices().execute();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        createDrawer(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_new, menu);
        searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // Keeps the search field expanded in the toolbar instead of showing only an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting runs the same filter as typing, so pressing enter adds nothing extra.
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Before the prices arrive there is no adapter, so typing at that point filters
                // nothing.
                if (mListViewAdapter != null) {
                    mListViewAdapter.getFilter().filter(newText);
                }
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.favorites) {
            startActivity(new Intent(New_dem.this, FavoritesActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void createDrawer(Bundle savedInstanceState) {
        // Passing savedInstanceState lets the header and drawer restore their state after the
        // activity is recreated.
        headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .withTranslucentStatusBar(true)
                .withHeaderBackground(R.drawable.bg3)
                .withSavedInstance(savedInstanceState)
                .build();

        // Every item is marked not selectable, and withSelectedItem(1) below picks All States when
        // the drawer is built.
        result = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .withHasStableIds(true)
                .withItemAnimator(new AlphaCrossFadeAnimator())
                .withAccountHeader(headerResult)
                .addDrawerItems(
                        new PrimaryDrawerItem().withIdentifier(1).withName("All States").withIcon(R.drawable.ic_home_black_48px).withSelectable(false).withSelectedTextColorRes(R.color.selectedBlue).withSelectedIconColorRes(R.color.selectedBlue),
                        new PrimaryDrawerItem().withIdentifier(2).withName("Shell's Prices").withIcon(R.mipmap.ic_logo_shell).withSelectable(false),
                        new PrimaryDrawerItem().withIdentifier(3).withName("Top Mileage").withDescription("Cars & Bikes").withIcon(R.mipmap.ic_top_rank).withSelectable(false),
                        new PrimaryDrawerItem().withIdentifier(4).withName("Mileage Tracker").withDescription("Know Vehicle's Mileage").withIcon(R.drawable.milage).withSelectable(false),
                        new PrimaryDrawerItem().withIdentifier(5).withName("Rate App").withIcon(R.drawable.rate_us).withSelectable(false),
                        new PrimaryDrawerItem().withIdentifier(6).withName("More").withIcon(R.drawable.more).withSelectable(false),
                        new DividerDrawerItem().withIdentifier(7),
                        new PrimaryDrawerItem().withIdentifier(8).withName("Privacy").withDescription("Privacy Policy").withIcon(R.drawable.about).withSelectable(false),
                        new PrimaryDrawerItem().withIdentifier(9).withName("Share").withDescription("Share With Your Friends").withIcon(R.drawable.share).withSelectable(false),
                        new PrimaryDrawerItem().withIdentifier(10).withName("Exit").withIcon(R.drawable.exit).withSelectable(false)
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // Positions count the header as 0, so item 1 is at position 1 and the
                        // divider takes position 7.
                        if (position == 1) {
                            // All States is this screen, so it only closes the drawer.
                            result.closeDrawer();
                        } else if (position == 2) {
                            startActivity(new Intent(New_dem.this, Shell_prices.class));
                        } else if (position == 3) {
                            startActivity(new Intent(New_dem.this, Main2Activity.class));
                        } else if (position == 4) {
                            startActivity(new Intent(New_dem.this, Acti_main.class));
                        } else if (position == 5) {
                            // The market: link opens the store app. If no app handles it,
                            // ActivityNotFoundException is caught and the same page opens as a web
                            // link.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=tools.useful.dailyfuelprice")));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=tools.useful.dailyfuelprice")));
                            }
                        } else if (position == 6) {
                            // The More item uses the same fallback: it tries the developer's store
                            // page first, then a web store search if nothing can open that page.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/search?q=SampleStudio")));
                            }
                        } else if (position == 8) {
                            startActivity(new Intent(New_dem.this, Privacy.class));
                        } else if (position == 9) {
                            // The share text goes through a chooser, so the user picks the app
                            // that sends it.
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT,
                                    "Know Daily Rates of Petrol/Diesel in India: \n https://play.google.com/store/apps/details?id=tools.useful.dailyfuelprice \n");
                            startActivity(Intent.createChooser(sharingIntent, "Share via"));
                        } else if (position == 10) {
                            // Go to the home screen, then end the process
                            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                            homeIntent.addCategory(Intent.CATEGORY_HOME);
                            // FLAG_ACTIVITY_NEW_TASK brings the launcher up in its own task before
                            // this activity finishes.
                            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(homeIntent);
                            finish();
                            // Ends the whole process, so any other screens of this app that are
                            // still open go too.
                            System.exit(0);
                        }
                        return true;
                    }
                })
                .withSelectedItem(1)
                .build();
    }

    /**
     * Fetches the price feed off the main thread, then caches and lists it on the main thread.
     */
    private class FetchPrices extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // ignoreContentType lets Jsoup return a JSON body; without it, Jsoup rejects a
                // response that is not HTML or XML with an exception.
                String body = Jsoup.connect(Sett.priceFeed).ignoreContentType(true).execute().body();
                // Expects an object whose "datas" key holds the array of cities. Any other shape
                // throws JSONException and leaves coins empty.
                JSONArray datas = new JSONObject(body).getJSONArray("datas");
                for (int i = 0; i < datas.length(); i++) {
                    // Rows are appended one by one, so if an exception ends the loop, the cities
                    // already added stay in coins and are still shown.
                    coins.add(CoinDataModel.fromJson(datas, i));
                }
            } catch (IOException | JSONException e) {
                // Network and parse failures are only logged; onPostExecute then works with
                // whatever coins holds.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // With no cities read the animation keeps spinning and the list is never shown.
            if (coins.isEmpty()) {
                return;
            }
            SharedPreferences sharedPreferencesFav = getSharedPreferences("new_favorites", Context.MODE_PRIVATE);
            // IF no favourites were stored saving empty ArrayList
            if (sharedPreferencesFav.getString("new_faveCoins", null) == null) {
                // Written only when no favourites are stored yet, so favourites saved on earlier
                // runs survive every fetch.
                sharedPreferencesFav.edit().putString("new_faveCoins", new Gson().toJson(new ArrayList<New_FavoritesDataModel>())).apply();
            }
            // Caches the cities as JSON for Details and FavoritesActivity, overwriting any earlier
            // copy.
            getSharedPreferences("new_coins", Context.MODE_PRIVATE).edit()
                    .putString("new_MyObject", new Gson().toJson(coins)).apply();

            // The list is swapped in only after both caches are written, so a row tap comes after
            // the stored copy exists.
            lv.setVisibility(View.GONE);
            coinsListView.setVisibility(View.VISIBLE);
            mListViewAdapter = new CoinListAdapter(New_dem.this, coins);
            coinsListView.setAdapter(mListViewAdapter);
            coinsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(New_dem.this, Details.class);
                    // Reads the city from the adapter rather than from coins, so after a search,
                    // position 0 is the first matching city and not the first city in the feed.
                    intent.putExtra("city", mListViewAdapter.getItem(position).getCityName());
                    startActivity(intent);
                }
            });
        }
    }
}
