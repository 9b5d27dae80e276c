/*
 * Shows a list of CoinDataModel rows, each with a name, two sets of price and change values and a
 * star button, and lets the user mark rows as favorites and filter by name. Favorites live as a
 * JSON list in SharedPreferences; getView and each star tap reload that list, a tap toggles the
 * entry for the row's id and writes it back, and notifyDataSetChanged redraws the stars. Filtering
 * swaps the coins field for a matching sublist while originalCopyCoins keeps the full list, and
 * getCount and getItem read coins so the ListView follows the current filter.
 */
package tools.useful.testjsoupfuel.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;

import tools.useful.testjsoupfuel.Models.CoinDataModel;
import tools.useful.testjsoupfuel.Models.New_FavoritesDataModel;
import tools.useful.testjsoupfuel.R;

public class CoinListAdapter extends ArrayAdapter<CoinDataModel> {
    CustomFilter filter;
    private final Context context;
    Double j,k;
    /**
     * The list currently shown; publishResults replaces it when a filter runs.
     */
    private ArrayList<CoinDataModel> coins;
    private final DecimalFormat volumeFormatter = new DecimalFormat("#,###.##");
    private final DecimalFormat priceFormatter = new DecimalFormat("#,##0.00####");
    ArrayList<CoinDataModel> filterList;
    /**
     * Same list object as the constructor's coins, kept as the base every filter searches so a
     * filter never narrows an already filtered list.
     */
    private ArrayList<CoinDataModel> originalCopyCoins;
    private final LayoutInflater inflater;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    private Gson gson;
    private ArrayList<New_FavoritesDataModel> favoritesList;
    /**
     * Holder of the row most recently built or recycled in getView; the click listener reads the
     * id from the clicked view's tag, not from this field.
     */
    private ViewHolder holder;

    public CoinListAdapter(Context context, ArrayList<CoinDataModel> coins) {
        super(context,0, coins);
        this.context = context;
        this.coins = coins;
        originalCopyCoins=coins;
        favoritesList = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reloads favorites for every row so the star set below reflects the latest saved state,
        // including changes written by a tap.
        readFavoritesFromSharedPrefs();
        //it is row view which gets created each time row is created
        if (convertView == null) { //as we have convertview so below save this view
            convertView = inflater.inflate(R.layout.coin_row,null);
            holder = new ViewHolder();
            holder.cityname = (TextView) convertView.findViewById(R.id.titleLabel);
            holder.price = (TextView) convertView.findViewById(R.id.priceUsdLabel);
            holder.change = (TextView) convertView.findViewById(R.id.dayVolumeLabel);
            holder.change_symbl = (TextView) convertView.findViewById(R.id.marketCapLabel);

            holder.price_d = (TextView) convertView.findViewById(R.id.priceUsdLabel2);
            holder.change_d = (TextView) convertView.findViewById(R.id.dayVolumeLabel3);
            holder.change_symbl_d = (TextView) convertView.findViewById(R.id.marketCapLabel2);

            holder.favoriteButton = (ImageView) convertView.findViewById(R.id.favoriteImageButton);
            convertView.setTag(holder);
        } else {
            //as we have already assigned the view the its sub elements earlier so dnt requrie to do it again so jst take it from tag
            holder = (ViewHolder) convertView.getTag();
        }
        //get the coin for each position
        CoinDataModel coin = coins.get(position);
        if (coin != null) {
            holder.cityname.setText(coin.getCityName());
            holder.price.setText(coin.getPrice_p());
            holder.change.setText(coin.getChange_p());
            holder.change_symbl.setText(coin.getDetail_p());
            holder.price_d.setText(coin.getPrice_d());
            holder.change_d.setText(coin.getChange_d());
            holder.change_symbl_d.setText(coin.getDetail_d());
            if(coin.getDetail_p()!=null){
                // In the first detail text ▼ colors the change and detail green and ▲ colors them
                // red; the second detail text below uses the same mapping with its checks in the
                // other order.
                if(coin.getDetail_p().contains("▼")){
                    holder.change.setTextColor(getContext().getResources().getColor(R.color.myGreen));
                    holder.change_symbl.setTextColor(getContext().getResources().getColor(R.color.myGreen));
                }
                else
                if(coin.getDetail_p().contains("▲")){
                    holder.change.setTextColor(Color.RED);
                    holder.change_symbl.setTextColor(Color.RED);
                }
            }
            if(coin.getDetail_d()!=null){
                if(coin.getDetail_d().contains("▲")){
                    holder.change_d.setTextColor(Color.RED);
                    holder.change_symbl_d.setTextColor(Color.RED);
                }
                else
                if(coin.getDetail_d().contains("▼")){
                    holder.change_d.setTextColor(getContext().getResources().getColor(R.color.myGreen));
                    holder.change_symbl_d.setTextColor(getContext().getResources().getColor(R.color.myGreen));
                }
            }
            // The coin id is stored on the button so the one listener can tell which coin was
            // tapped, since recycled rows show different coins over time.
            holder.favoriteButton.setTag(coin.getId());
            //Favorites ImageButton
            holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //get the coin id saved as tag in the current imagebutton
                    int id = (Integer)view.getTag();
                    // Rereads before editing so the toggle works on the saved list rather than the
                    // copy loaded when the row was drawn.
                    readFavoritesFromSharedPrefs();
                    boolean idFound=false;

                    //check if the list is empty of favorites
                        if(favoritesList.size()==0){
                        favoritesList.add(new New_FavoritesDataModel(id, true));
                    }
                    else{
                        // Toggle by id: a found entry marked favorite is removed, a found entry
                        // not marked is set to favorite, and a missing id is added as favorite.
                        // E.g. with saved ids [3, 7] both favorite, tapping 7 leaves [3] and
                        // tapping 9 gives [3, 7, 9].
                        for(int i=0;i<favoritesList.size();i++){
                            //compare
                            if(favoritesList.get(i).getId() == id){
                                idFound=true;
                                if(favoritesList.get(i).getFavorite()){
                                    // The break right after keeps the loop from reading past the
                                    // removed index.
                                    favoritesList.remove(i);
                                }
                                else{
                                    favoritesList.get(i).setFavorite(true);
                                }
                                break;
                            }
                        }
                        if(idFound==false)
                        {
                            favoritesList.add(new New_FavoritesDataModel(id, true));
                        }
                    }
                    //SAVING INTO SHARED PREFERENCES
                    //COMMIT THE CHANGES MADE TO SHARED PREFERENCES
                    editor.putString("new_faveCoins", gson.toJson(favoritesList));
                    // commit writes synchronously, so the reread in the next getView sees the new
                    // list when the redraw runs.
                    editor.commit();
                    //NOTIFY CHANGES TO THE ADAPTER SO IT UPDATES THE UI
                    CoinListAdapter.this.notifyDataSetChanged();
                }
            });

            // Shows the filled star icon_star3 when the saved list has this coin's id marked
            // favorite, otherwise icon_star2, so a recycled view never keeps the previous row's
            // star.
            boolean favoriteExists=false;
            for(int i=0;i<favoritesList.size();i++){
                if(coins.get(position).getId() == favoritesList.get(i).getId() && favoritesList.get(i).getFavorite()){
                    Drawable drawable  = context.getResources().getDrawable(R.drawable.icon_star3);
                    holder.favoriteButton.setImageDrawable(drawable);
                    favoriteExists=true;
                    break;
                }
            }
            if(!favoriteExists) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_star2);
                holder.favoriteButton.setImageDrawable(drawable);
            }
        }
        return convertView;
    }
    private void readFavoritesFromSharedPrefs(){
        // Favorites sit under the key new_faveCoins in the private preferences file new_favorites,
        // as JSON of a New_FavoritesDataModel list.
        sharedPref = context.getSharedPreferences("new_favorites", Context.MODE_PRIVATE);
        editor = sharedPref.edit();
        String json_string = sharedPref.getString("new_faveCoins", null);
        gson = new Gson();
        // The TypeToken keeps the generic element type so Gson builds New_FavoritesDataModel items
        // rather than maps.
        java.lang.reflect.Type type = new TypeToken<ArrayList<New_FavoritesDataModel>>(){}.getType();
        favoritesList = gson.fromJson(json_string, type);
        // nothing saved yet
        if(favoritesList == null){
            // An empty list lets the toggle and star loops run without null checks.
            favoritesList = new ArrayList<>();
        }
    }
    @Override
    public int getCount() { return coins.size(); }
    //get the item associated with each position
    @Override
    public CoinDataModel getItem(int position) { return coins.get(position); }
    //get the id associated with each position
    @Override
    public long getItemId(int position) { return coins.get(position).hashCode(); }

    @Override
    public Filter getFilter() {
        // Created once on first request and reused for all later filter calls.
        if(filter==null){
            filter=new CustomFilter();
        }
        return filter;
    }

    //filters by city or state name
     class CustomFilter extends Filter{
        @Override
        protected FilterResults performFiltering(CharSequence charSequence){
            // Searches the full original list, not the current coins, so shortening the query
            // widens the results again.
            ArrayList<CoinDataModel> coins=originalCopyCoins;
            FilterResults results = new FilterResults();
            if(charSequence!=null && charSequence.length()>0){
                // Uppercasing both sides makes the match case-insensitive: the query "pun" matches
                // a city name "Pune" because "PUNE" contains "PUN".
                charSequence = charSequence.toString().toUpperCase();
                ArrayList<CoinDataModel> filterCoins = new ArrayList<>();
                for(int i =0;i < coins.size();i++){
                    // A row matches if the query is a substring of either its city or its state
                    // name; getCityName and getStateName must not return null here.
                    if(coins.get(i).getCityName().toUpperCase().contains(charSequence)||coins.get(i).getStateName().toUpperCase().contains(charSequence))
                    {
                        filterCoins.add(coins.get(i));
                    }
                }
                Log.d("new_tempcoins: ",filterCoins.toString());
                results.count = filterCoins.size();
                results.values = filterCoins;

            }else {
                // A null or empty query returns filterList as is; when that is null,
                // publishResults falls back to the full list.
                results.count = filterList == null ? 0 : filterList.size();
                results.values = filterList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // A non-null result becomes the displayed list and a null result restores
            // originalCopyCoins; either way the ListView redraws with getCount reading the new
            // size.
            if(results.values!=null) {

                coins= (ArrayList<CoinDataModel>) results.values;
                notifyDataSetChanged();
            } else {
                coins=originalCopyCoins;
                notifyDataSetChanged();
            }

        }
    }
    /**
     * Caches one row's child views in the row's tag so getView looks them up only when a row is
     * first inflated.
     */
    private static class ViewHolder {
        TextView cityname;
        TextView price, change, change_symbl,price_d,change_d,change_symbl_d;
        ImageView favoriteButton;
    }
}
