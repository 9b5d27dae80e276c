/*
 * Shows two tabs of vehicle lists read from the bundled asset new_data.json, under a side
 * navigation drawer. onCreate first fills the static cars and bikes lists and the tab titles
 * through loadVehicles, then attaches a two-page ViewPager whose fragments read those static
 * lists. After that it builds the drawer on the toolbar. The ViewPager and TabLayout are wired to
 * follow each other both ways. Drawer clicks open other screens, store pages or a share sheet, or
 * leave the app.
 */
package tools.useful.testjsoupfuel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mikepenz.itemanimators.AlphaCrossFadeAnimator;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.useful.testjsoupfuel.Adapter.Ada_vehicle;

public class Main2Activity extends AppCompatActivity {

    /**
     * Static so the static PlaceholderFragment can reach them. Each onCreate replaces both lists,
     * and every fragment created after that sees the new ones.
     */
    private static ArrayList<Bikes> cars;
    private static ArrayList<Bikes> bikes;
    Toolbar toolbar;
    private AccountHeader headerResult = null;
    private Drawer result = null;
    /**
     * Sets both the pager's page count and how many tab titles onCreate applies. The titles array
     * is sized to match it.
     */
    private int TotalPage = 2;
    /**
     * Filled by loadVehicles from each section's "name". An entry left null keeps the tab's
     * default text.
     */
    private String[] titles = new String[2];
    LinearLayout adl1;

    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Pager positions start at 0 and section numbers at 1, so position 0 becomes section 1.
         */
        public Fragment getItem(int i) {
            return PlaceholderFragment.newInstance(i + 1);
        }

        public int getCount() {
            return Main2Activity.this.TotalPage;
        }
    }

    public static class PlaceholderFragment extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * The section number goes in the argument bundle, so it is still there when the framework
         * recreates the fragment.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.vehicle_recyc, container, false);
            RecyclerView recyclerview = (RecyclerView) rootView.findViewById(R.id.fragment_news_recyclerview);

            // Row clicks are handled by an empty listener, so tapping a vehicle does nothing.
            RecyclerViewClickListener listener = new RecyclerViewClickListener() {
                public void onClick(View view, int position) {
                }
            };
            int sectionNum = getArguments().getInt(ARG_SECTION_NUMBER);
            // The adapter gets both lists together with the section number.
            Ada_vehicle adapter = new Ada_vehicle(cars, bikes, sectionNum, listener);

            recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL));
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
            recyclerview.setAdapter(adapter);
            return rootView;
        }

    }

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Uses the same second counter as FavoritesActivity. It is reset at the threshold and then
        // always incremented.
        if (admob.INSTANCE.getMCount2() == admob.INSTANCE.getNbShowInterstitial2()) {
            Log.d("log_my_ad", "intercallfromdetail");
            admob.INSTANCE.inter_Fb(this);
            admob.INSTANCE.setMCount2(0);
        }
        admob.INSTANCE.setMCount2(admob.INSTANCE.getMCount2()+1);
        adl1=(LinearLayout)findViewById(R.id.Unit_Ads_top);
        admob.INSTANCE.admobBannerCall(this,adl1);
        // The lists must exist before loadVehicles adds to them, and fragments read them only
        // after the adapter is attached below.
        cars = new ArrayList<>();
        bikes = new ArrayList<>();
        loadVehicles();
        this.mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        this.mViewPager = (ViewPager) findViewById(R.id.container);
        this.mViewPager.setAdapter(this.mSectionsPagerAdapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        this.mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this.mViewPager));
        // Tab titles are applied only after loadVehicles has run, because it fills titles.
        for (int i = 0; i < this.TotalPage; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (this.titles[i] != null) {
                tab.setText(this.titles[i]);
            }
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must follow setSupportActionBar, since the drawer is attached to that toolbar.
        createDrawer(savedInstanceState);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(false);
        }
        // The toolbar keeps only one navigation listener. Set after createDrawer, this one decides
        // that the icon goes back.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Main2Activity.super.onBackPressed();
            }
        });


    }

    private static int cat;

    /**
     * Reads the whole asset as UTF-8, sizing the buffer from available() and filling it with one
     * read. It returns null if opening or reading fails.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("new_data.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    private void loadVehicles() {

        try {

            // Expects a top-level "weapon" array, each entry holding a "name" and one array of
            // items.
            JSONObject carObjects = new JSONObject(loadJSONFromAsset());
            JSONArray carlist = carObjects.getJSONArray("weapon");
            for (int j = 0; j < carlist.length(); j++) {
                String Sec_Name;
                JSONObject carlistObjects = carlist.getJSONObject(j);
                // The item array key depends on position: entry 0 is read from "Cars" and every
                // later entry from "Bikes". Items from entry 0 go to cars and all others to bikes.
                if (j == 0) {
                    Sec_Name = "Cars";
                } else {
                    Sec_Name = "Bikes";
                }
                String Sec_Title = carlist.getJSONObject(j).getString("name");
                // titles has two slots, so the "weapon" array must have no more than two entries.
                titles[j] = Sec_Title;
                Log.d("sec_name", Sec_Title);
                JSONArray carSubcat = carlistObjects.getJSONArray(Sec_Name);
                for (int i = 0; i < carSubcat.length(); i++) {
                    if (j == 0) {

                        Bikes carsItem = Bikes.fromJson(carSubcat, j, i);

                        cars.add(carsItem);

                    } else {

                        Bikes carsItem = Bikes.fromJson(carSubcat, j, i);

                        bikes.add(carsItem);

                    }

                }


            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void createDrawer(Bundle savedInstanceState) {
        // Create the AccountHeader
        headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .withTranslucentStatusBar(true)
                .withHeaderBackground(R.drawable.bg3)
                .withSavedInstance(savedInstanceState)
                .build();

        // Create the drawer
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
                        // Branches key on the click position, not on the identifiers given to the
                        // items. The divider takes position 7, so Privacy is 8 and Exit is 10.
                        if (position == 1) {
                            Intent in = new Intent(getApplicationContext(), New_dem.class);
                            startActivity(in);
                        } else if (position == 2) {

                            Intent in = new Intent(getApplicationContext(), Shell_prices.class);
                            startActivity(in);


                        } else if (position == 3) {
                            // Top Mileage only closes the drawer, with no new screen.
                            result.closeDrawer();
                        } else if (position == 4) {

                            Intent in = new Intent(getApplicationContext(), Acti_main.class);
                            startActivity(in);
                        }
                        else if (position == 5) {

                            // Tries the market: link first. If no activity can handle it, it opens
                            // the same listing as a web URL.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=tools.useful.dailyfuelprice")));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=tools.useful.dailyfuelprice")));
                            }
                        }
                        else if (position == 6) {

                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=ExampleDeveloper")));
                            }
                        } else if (position == 8) {

                            Intent in = new Intent(getApplicationContext(), Privacy.class);
                            startActivity(in);

                        } else if (position == 9) {

                            Intent share = new Intent(android.content.Intent.ACTION_SEND);
                            share.setType("text/plain");
                            String shareBody = "Know Daily Rates of Petrol/Diesel in India: \n https://play.google.com/store/apps/details?id=tools.useful.dailyfuelprice \n";
                            share.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                            startActivity(Intent.createChooser(share, "Share via"));

                        } else if (position == 10) {
                            // Exit brings up the home screen, finishes this activity and then ends
                            // the whole process.
                            Intent startMain = new Intent(Intent.ACTION_MAIN);
                            startMain.addCategory(Intent.CATEGORY_HOME);
                            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(startMain);
                            finish();
                            System.exit(0);
                        }


                        // Reports every click as handled, which is why the Top Mileage branch
                        // closes the drawer itself.
                        return true;
                    }
                })
                .withSelectedItem(3)
                .build();

    }

}
