/*
 * Shows the fuel rates for one city chosen on an earlier screen. onCreate advances the
 * interstitial counter kept on admob.INSTANCE and reads the city name from the "city" extra.
 * getCoinDataFromSharedPrefs then decodes the Gson list stored under "new_coins"/"new_MyObject"
 * and keeps the entry whose city name matches. updateUI copies that entry's fields into the labels
 * and colours the petrol and diesel change badges. The lookup has to run after clicked is set and
 * before updateUI, which reads citigot without a null check.
 */
package tools.useful.testjsoupfuel;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import tools.useful.testjsoupfuel.Models.CoinDataModel;

public class Details extends AppCompatActivity {
    String clicked = null;
    TextView tv_city, tv_state;
    TextView tv_d, tv_p;
    TextView tv_d_c, tv_p_c;
    Toolbar toolbar;
    LinearLayout adl1;

    /**
     * Installs the detail toolbar as the action bar, with no title and an up arrow that runs the
     * default back action.
     */
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.detailToolbar2);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Details.super.onBackPressed();
            }
        });
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail);
        setToolbar();
        // The counter lives on the admob.INSTANCE singleton, so it carries across every opening of
        // this screen. With a threshold of 3, openings at counts 0, 1 and 2 only increment it. At
        // count 3 the interstitial call runs and the count is reset to 0, and the increment below
        // leaves it at 1.
        if (admob.INSTANCE.getMCount() == admob.INSTANCE.getNbShowInterstitial()) {
            Log.d("log_my_ad", "intercallfromdetail");
            admob.INSTANCE.inter_Fb(this);
            admob.INSTANCE.setMCount(0);
        }
        admob.INSTANCE.setMCount(admob.INSTANCE.getMCount()+1);
        adl1=(LinearLayout)findViewById(R.id.Unit_Ads_Details);
        admob.INSTANCE.admobBannerCall(this,adl1);
        // The city name is the only lookup key. A missing or unmatched name leaves citigot as the
        // empty fallback model.
        this.clicked = getIntent().getStringExtra("city");
        getCoinDataFromSharedPrefs();
        this.tv_city = (TextView) findViewById(R.id.citylabel);
        this.tv_state = (TextView) findViewById(R.id.statelabel);
        this.tv_d = (TextView) findViewById(R.id.rate_diesel);
        this.tv_p = (TextView) findViewById(R.id.rate_petrol);
        this.tv_d_c = (TextView) findViewById(R.id.change_diesel);
        this.tv_p_c = (TextView) findViewById(R.id.change_petrol);
        // Runs last because it needs both the text views bound above and citigot filled by the
        // lookup.
        updateUI();
    }

    CoinDataModel citigot;

    private void updateUI() {

        tv_city.setText(citigot.getCityName());
        tv_d.setText(citigot.getPrice_d());
        tv_p.setText(citigot.getPrice_p());
        tv_p_c.setText(citigot.getChange_p());
        tv_d_c.setText(citigot.getChange_d());
        tv_state.setText(citigot.getStateName());
        // Petrol rule: a change of zero or below gets green text and a green badge, and anything
        // above zero gets red. For example, "-0.12" is shown green and "0.35" is shown red.
        if (citigot.getChange_p() != null) {
            Float a = Float.parseFloat(citigot.getChange_p());

            if (a <= 0) {

                tv_p_c.setTextColor(getResources().getColor(R.color.myGreen));
                tv_p_c.setBackgroundResource(R.drawable.green);
            } else {
                tv_p_c.setTextColor(Color.RED);
                tv_p_c.setBackgroundResource(R.drawable.red);
            }
        } else {
            // A missing change replaces the null text set earlier with "0.00" and styles it like a
            // fall.
            tv_p_c.setText("0.00");
            tv_p_c.setTextColor(getResources().getColor(R.color.myGreen));
            tv_p_c.setBackgroundResource(R.drawable.green);
        }


        if (citigot.getChange_d() != null) {
            Float b = Float.parseFloat(citigot.getChange_d());
            // Diesel uses the same thresholds as petrol, tested the other way round. Only a value
            // above zero is red, and zero counts as green.
            if (b > 0) {
                tv_d_c.setTextColor(Color.RED);
                tv_d_c.setBackgroundResource(R.drawable.red);

            } else {
                tv_d_c.setTextColor(getResources().getColor(R.color.myGreen));
                tv_d_c.setBackgroundResource(R.drawable.green);
            }
        } else {
            tv_d_c.setText("0.00");
            tv_d_c.setTextColor(getResources().getColor(R.color.myGreen));
            tv_d_c.setBackgroundResource(R.drawable.green);
        }


    }

    /**
     * Falls back to an empty CoinDataModel when no city name matches, so updateUI gets a model
     * with unset fields rather than null. If nothing is stored, coinsJson is "", Gson returns null
     * for it, and coins.size() throws.
     */
    private void getCoinDataFromSharedPrefs() {
        citigot = new CoinDataModel();
        ArrayList<CoinDataModel> coins;
        SharedPreferences coinPrefs = getSharedPreferences("new_coins", MODE_PRIVATE);
        Gson gson = new Gson();
        String coinsJson = coinPrefs.getString("new_MyObject", "");
        Type coinsType = new TypeToken<ArrayList<CoinDataModel>>() {
        }.getType();
        coins = gson.fromJson(coinsJson, coinsType);
        // Stops at the first matching name, so if two stored cities share a name the earlier one
        // is shown.
        for (int i = 0; i < coins.size(); i++) {
            if (coins.get(i).getCityName().equals(clicked)) {
                citigot = coins.get(i);
                break;
            }
        }


    }

    /**
     * Only delegates to the default back handling.
     */
    public void onBackPressed() {
        super.onBackPressed();

    }
}
