/*
 * Downloads the fuel price page named in Sett.shellPage with jsoup, off the main thread, turns
 * each table row of city and four prices into a ShellDataModel, and shows the rows in a list that
 * the search box filters. onCreate shows a loading animation, places ads, starts FetchPrices, and
 * then builds the toolbar and navigation drawer. FetchPrices fills the shared cities list and size
 * field in the background. Its onPostExecute saves the list as JSON in preferences, creates the
 * adapter and swaps the animation for the list. Search depends on that adapter, so it does nothing
 * useful until a fetch has produced at least one row.
 */
package tools.useful.testjsoupfuel;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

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

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class Shell_prices extends AppCompatActivity {

    TextView  tv_nomatch;
    Toolbar toolbar;

    RecyclerView view ;


    ListView coinsListView;

    LottieAnimationView lv;

    Spinner  showMenu;
    LinearLayout adl1;




    private ProgressDialog mProgressDialog;

    String page;
    /**
     * Read from Sett.shellPage once, when the activity object is constructed, so a later change to
     * Sett.shellPage does not reach a screen that is already running.
     */
    private String url_p = Sett.shellPage;
    private String url_d = "";


    String intentCoins = null;
    /**
     * Filled only by FetchPrices.doInBackground, then serialized and handed to the adapter in
     * onPostExecute; rows are appended, never cleared.
     */
    private ArrayList<ShellDataModel> cities = new ArrayList<>();

    /**
     * Stays null until onPostExecute runs with at least one row; both search listeners check for
     * null before filtering.
     */
    Data_sehll mListViewAdapter;
    SearchView searchView;
    /**
     * Number of City cells found by the last fetch: 0 until a fetch succeeds, and onPostExecute
     * shows the list only when it is non-zero.
     */
    int size;


    private AccountHeader headerResult = null;
    /**
     * Kept as a field so the drawer's click listener can call closeDrawer on it.
     */
    private Drawer result = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_layout);

        //This method to add banner -------------------------------------------------
        adl1 = (LinearLayout) findViewById(R.id.Unit_Ads_main);
        // The banner is placed into the Unit_Ads_main container; the list stays hidden and the
        // Lottie animation visible until onPostExecute swaps them.
        admob.INSTANCE.admobBannerCall(this,adl1);

        //-----------------------------------------------------


        coinsListView = (ListView) findViewById(R.id.listView_city);
        coinsListView.setVisibility(View.GONE);
        lv = (LottieAnimationView) findViewById(R.id.animation_view1);
        lv.setVisibility(View.VISIBLE);

        // Interstitial pacing: when the shared counter equals the threshold, an ad is shown and
        // the counter is set to 0, and every visit then adds 1. With a threshold of 3 and a
        // counter of 3, an ad shows, the counter goes to 0 and then 1, and the next ad comes three
        // openings later.
        if (admob.INSTANCE.getMCount2() == admob.INSTANCE.getNbShowInterstitial2()) {

            Log.d("log_my_ad","intercallfromdetail" );

            admob.INSTANCE.inter_Fb(Shell_prices.this);

                admob.INSTANCE.setMCount2(0);

            }

        admob.INSTANCE.setMCount2(admob.INSTANCE.getMCount2()+1);

        showMenu=(Spinner)findViewById(R.id.bt_change);
        showMenu.setVisibility(View.GONE);

        // Started before the toolbar and drawer exist. That is fine because execute runs
        // onPreExecute at once on this thread, while onPostExecute is posted to the main thread
        // and cannot run until onCreate returns.
        new FetchPrices().execute();
        toolbar = (Toolbar) findViewById(R.id.toolbar);

       setSupportActionBar(toolbar);
        createDrawer(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_shell, menu);

        final SearchManager manager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(manager.getSearchableInfo(getComponentName()));

        // Keeps the search field expanded in the action bar instead of collapsed to an icon.
        searchView.setIconifiedByDefault(false);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
               // Submit filters on the whole query. While the adapter is missing (fetch still
               // running, or it failed or found nothing) only a toast appears; returning true
               // marks the query as handled.
               if(mListViewAdapter !=null) {
                   InputMethodManager imm =
                           (InputMethodManager) Shell_prices.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                   // SHOW_FORCED toggles the soft keyboard. Since the keyboard is normally open
                   // while typing, this usually hides it after submit.
                   imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                   mListViewAdapter.getFilter().filter(query);
               } else {
                   Toast.makeText(Shell_prices.this, "Please wait Data is Loading..", Toast.LENGTH_SHORT).show();
               }
               return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke, so the list narrows as the user types; with no
                // adapter yet, each keystroke shows the loading toast.
                if(mListViewAdapter !=null) {
                    mListViewAdapter.getFilter().filter(newText);
                } else {
                    Toast.makeText(Shell_prices.this, "Please wait Data is Loading..", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The search item is consumed here because its action view handles input itself; any other
        // item is logged and passed to the superclass.
        if (id == R.id.search) {

            return true;
        }

        String t = item.toString();
        Log.e("HEY", t);

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true only when there is an active network that is connected or connecting and, in
     * addition, the mobile or the Wi-Fi network is connected or connecting. An active network of
     * any other type therefore counts as offline. The null checks cover devices that lack one of
     * the two network types.
     */
    public boolean connexionInternet(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return (mobNetInfo != null && mobNetInfo.isConnectedOrConnecting())
                    || (wifiNetInfo != null && wifiNetInfo.isConnectedOrConnecting());
        }
        return false;
    }

    /**
     * Shows the retry dialog only when offline; nothing happens when connected.
     */
    private void verifierConnexion() {
        if (!connexionInternet(Shell_prices.this)) {
            showAlert(Shell_prices.this).show();
        }
    }

    /**
     * Returns the builder, not a dialog, so callers must call show(). Retry re-runs the
     * connectivity check, so the dialog comes back each time while the device is still offline. It
     * does not start another FetchPrices.
     */
    public AlertDialog.Builder showAlert(Context context) {
        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        adb.setTitle("Can't fetch Data.");
        adb.setMessage("\u00a0 Check Internet connection");
        adb.setNegativeButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                verifierConnexion();
            }
        });
        return adb;
    }

    /**
     * The account header is built first because the drawer attaches it. Passing savedInstanceState
     * lets the header restore its state after recreation.
     */
    private void createDrawer(Bundle savedInstanceState) {
        headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .withTranslucentStatusBar(true)
                .withHeaderBackground(R.drawable.bg3)
                .withSavedInstance(savedInstanceState)
                .build();

        // Item identifiers run from 1 to 10, with the divider at 7. withSelectedItem(2) marks this
        // screen's own entry.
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
                        // Branches test the click position, not the identifier, and assume item n
                        // sits at position n. Adding or reordering items means renumbering these
                        // branches. Position 2 is this screen, so it only closes the drawer.
                        if (position == 1) {
                            Intent intent = new Intent(Shell_prices.this, New_dem.class);
                            startActivity(intent);
                        } else if (position == 2) {
                            result.closeDrawer();
                        } else if (position == 3) {
                            Intent intent = new Intent(Shell_prices.this, Main2Activity.class);
                            startActivity(intent);
                        } else if (position == 4) {
                            Intent intent = new Intent(Shell_prices.this, Acti_main.class);
                            startActivity(intent);
                        } else if (position == 5) {
                            // Tries the store app's market scheme first. If no app handles it,
                            // ActivityNotFoundException is caught and the same listing opens in a
                            // browser instead. Position 6 works the same way.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=tools.useful.dailyfuelprice")));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=tools.useful.dailyfuelprice")));
                            }
                        } else if (position == 6) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/search?q=SampleStudio")));
                            }
                        } else if (position == 8) {
                            Intent intent = new Intent(Shell_prices.this, Privacy.class);
                            startActivity(intent);
                        } else if (position == 9) {
                            // A plain-text share goes through the system chooser, so the user
                            // picks the target app every time.
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT,
                                    "Know Daily Rates of Petrol/Diesel in India: \n https://play.google.com/store/apps/details?id=tools.useful.dailyfuelprice \n");
                            startActivity(Intent.createChooser(sharingIntent, "Share via"));
                        } else if (position == 10) {
                            // Go to the home screen, then end the process
                            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                            homeIntent.addCategory(Intent.CATEGORY_HOME);
                            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(homeIntent);
                            finish();
                            // After finish, System.exit ends the whole process, so any other
                            // activities in this task are gone as well, not only this one.
                            System.exit(0);
                        }
                        // Returns true for every position, including ones with no branch such as
                        // the divider at 7.
                        return true;
                    }
                })
                .withSelectedItem(2)
                .build();
    }


    /**
     * The result is passed through the enclosing activity's cities and size fields rather than
     * through AsyncTask's result type, which is Void here.
     */
    private class FetchPrices extends AsyncTask<Void, Void, Void> {
        String desc;

        @Override
        protected void onPreExecute() {

            // Runs on the main thread before the download. The dialog only warns the user; the
            // fetch goes ahead regardless and fails in doInBackground if the network is down.
            verifierConnexion();

            super.onPreExecute();
            coinsListView.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {

            // jsoup downloads and parses the page in one blocking call, which is why this runs in
            // doInBackground.
            try {
                // Connect to the Website URL
                Document doc = Jsoup.connect(url_p).get();

                Log.d("page",doc.text());


                // Row count comes from the City column alone; the other columns are read by the
                // same index.
                size =  doc.select("td[data-h-title=City]").size();

                for (int i =0; i< size; i++) {

                    // eq(i) picks the i-th matching cell in document order, so a row's prices are
                    // paired with its city only by position. If a column has fewer cells, eq
                    // returns no elements and text() gives "". For example, with 3 City cells but
                    // 2 Diesel cells, the third row's price_d is "".
                    String cityName = doc.select("td[data-h-title=City]").eq(i).text();

                    String price_p = doc.select("td[data-h-title=Unleaded Petrol]").eq(i).text();
                    String price_d = doc.select("td[data-h-title=Diesel]").eq(i).text();
                    String price_vpp = doc.select("td[data-h-title=V-Power Petrol]").eq(i).text();
                    String price_vpd = doc.select("td[data-h-title=V-Power Diesel]").eq(i).text();

                    ShellDataModel cityData = new ShellDataModel(cityName, price_p, price_d, price_vpp, price_vpd);
                    Log.d("petrol",price_p);
                    cities.add(cityData);

                }



            } catch (IOException e) {
                // On a network or parse failure the error is only printed. cities may hold the
                // rows added before the failure, and size stays as it was (0 on a first run), so
                // onPostExecute shows nothing and the loading animation stays on screen.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {


            // Runs on the main thread after doInBackground, which makes it safe to touch views and
            // preferences here.
            if (size != 0) {
                SharedPreferences sharedPreferencesFav = getSharedPreferences("favorites", Context.MODE_PRIVATE);
                String favoriteCoins = sharedPreferencesFav.getString("faveCoins", null);

                //IF no favourites were stored saving empty ArrayList
                if (favoriteCoins == null) {
                    ArrayList<ShellDataModel> arralistFave = new ArrayList<>();
                    SharedPreferences.Editor editorr = sharedPreferencesFav.edit();
                    Gson gsonFave = new Gson();
                    // Gson writes an empty list as "[]", so later readers of faveCoins always find
                    // a JSON array. A stored value that already exists is never overwritten.
                    String json = gsonFave.toJson(arralistFave);
                    editorr.putString("faveCoins", json);
                    editorr.apply();
                }

                SharedPreferences sharedPreferences = getSharedPreferences("coins", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Gson gson = new Gson();
                // Replaces any earlier MyObject value with the full scraped list, e.g.
                // [{"cityName":…,"price_p":…,"price_d":…,"price_vpp":…,"price_vpd":…}]. apply()
                // writes to disk asynchronously.
                String json = gson.toJson(cities);
                editor.putString("MyObject", json);
                editor.apply();


                lv .setVisibility(View.GONE);
                coinsListView.setVisibility(View.VISIBLE);


                // The adapter receives the same cities list object, and it is only set up on a
                // fetch that found rows.
                mListViewAdapter = new Data_sehll(Shell_prices.this, cities);

                coinsListView.setAdapter(mListViewAdapter);
                coinsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                });


            }
        }
    }

}
