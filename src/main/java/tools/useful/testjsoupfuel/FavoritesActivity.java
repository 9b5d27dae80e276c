/*
 * Lists the cities the user has marked as favourites. onCreate advances the second interstitial
 * counter on admob.INSTANCE and decodes two Gson lists from shared preferences: all stored cities
 * and the favourite flags. It keeps each city whose id appears in a favourite entry that has its
 * flag set. Those cities feed a CoinListAdapter, and tapping a row opens Details with the row's
 * city name. An empty-list message appears when nothing matches.
 */
package tools.useful.testjsoupfuel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import tools.useful.testjsoupfuel.Adapter.CoinListAdapter;
import tools.useful.testjsoupfuel.Models.CoinDataModel;
import tools.useful.testjsoupfuel.Models.New_FavoritesDataModel;

public class FavoritesActivity extends AppCompatActivity {

    ArrayList<New_FavoritesDataModel> favoritesDataList;
    ArrayList<CoinDataModel> favoriteCoinsList;
    ListView mFavoritesLV;
    CoinListAdapter mListViewAdapter;
    TextView emptyFavoritesTV;
    Toolbar fvToolbar;
    LinearLayout adl1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        // Shares the second counter with Main2Activity, so openings of either screen count toward
        // the same interstitial threshold. The counter is reset to 0 when it reaches the threshold
        // and then incremented.
        if (admob.INSTANCE.getMCount2() == admob.INSTANCE.getNbShowInterstitial2()) {
            Log.d("log_my_ad", "intercallfromdetail");
            admob.INSTANCE.inter_Fb(this);
            admob.INSTANCE.setMCount2(0);
        }
        admob.INSTANCE.setMCount2(admob.INSTANCE.getMCount2()+1);
        adl1=(LinearLayout)findViewById(R.id.Unit_Ads_fav);
        admob.INSTANCE.admobBannerCall(this,adl1);
        this.favoriteCoinsList = new ArrayList<>();
        setToolbar();
        this.emptyFavoritesTV = (TextView) findViewById(R.id.noFavoritesText);
        this.emptyFavoritesTV.setVisibility(View.GONE);
        ArrayList<CoinDataModel> coins;
        SharedPreferences coinPrefs = getSharedPreferences("new_coins", MODE_PRIVATE);
        Gson gson = new Gson();
        String coinsJson = coinPrefs.getString("new_MyObject", "[]");
        Type coinsType = new TypeToken<ArrayList<CoinDataModel>>() {
        }.getType();
        coins = gson.fromJson(coinsJson, coinsType);
        SharedPreferences favoritePrefs = getSharedPreferences("new_favorites", MODE_PRIVATE);
        String json = favoritePrefs.getString("new_faveCoins", "[]");
        Type type = new TypeToken<ArrayList<New_FavoritesDataModel>>() {
        }.getType();
        // With no cities or favourites stored yet, both lists read as empty and the screen shows
        // its empty-list message.
        this.favoritesDataList = gson.fromJson(json, type);
        // Each city is checked against every favourite entry, so the cost is cities × favourites.
        // A city whose id appears in two flagged entries is added twice. Ids are compared with ==,
        // so getId must return a primitive for this to compare values.
        for (int i = 0; i < coins.size(); i++) {

            for (int j = 0; j < this.favoritesDataList.size(); j++) {
                if (coins.get(i).getId() == this.favoritesDataList.get(j).getId() && this.favoritesDataList.get(j).getFavorite()) {
                    this.favoriteCoinsList.add(coins.get(i));
                }
            }
        }
        this.mFavoritesLV = (ListView) findViewById(R.id.favoritesListView);
        this.mListViewAdapter = new CoinListAdapter(this, this.favoriteCoinsList);
        this.mFavoritesLV.setAdapter(this.mListViewAdapter);
        this.mFavoritesLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Log.d("click: ", String.valueOf(FavoritesActivity.this.mListViewAdapter.getItem(position).getId()));
                Intent i = new Intent(FavoritesActivity.this,Details.class);

                // Details looks up the city by this name, not by the id matched above.
                i.putExtra("city",FavoritesActivity.this.mListViewAdapter.getItem(position).getCityName());

                startActivity(i);

            }
        });
        // The message is hidden at start and is shown only when the match loop added no city.
        if (this.favoriteCoinsList.size() == 0) {
            this.emptyFavoritesTV.setVisibility(View.VISIBLE);
        }
    }

    private void setToolbar() {
        this.fvToolbar = (Toolbar) findViewById(R.id.favoritesToolbar);
        this.fvToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        this.fvToolbar.setTitle(R.string.favorites_toolbar);
        this.fvToolbar.setTitleTextColor(Color.WHITE);
        this.fvToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The arrow starts New_dem as a new activity instead of finishing this one.
                FavoritesActivity.this.startActivity(new Intent(FavoritesActivity.this.getApplicationContext(), New_dem.class));
            }
        });
    }
}
