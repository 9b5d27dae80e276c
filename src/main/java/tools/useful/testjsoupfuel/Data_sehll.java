/*
 * Adapts a list of ShellDataModel rows, one per city, into list rows that show the city and four
 * fuel prices, and narrows them by a case-insensitive search on the city name. getView and
 * getCount read whichever list cities currently points to. CustomFilter builds a narrowed list
 * from originalCities, and publishResults swaps it into cities before asking the list to redraw.
 * Both fields start as the same list and the filter never changes that list, so clearing the
 * search restores every row.
 */
package tools.useful.testjsoupfuel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows Shell's scraped prices, one row per city, and filters the rows by city name.
 */
public class Data_sehll extends ArrayAdapter<ShellDataModel> {
    CustomFilter filter;
    /**
     * The list currently shown; getView, getCount and getItem all read it, so positions refer to
     * the filtered rows.
     */
    private ArrayList<ShellDataModel> cities;
    // The full list; filtering swaps which list cities refers to, and this keeps every row
    // reachable.
    private final ArrayList<ShellDataModel> originalCities;
    private final LayoutInflater inflater;

    public Data_sehll(Context context, ArrayList<ShellDataModel> cities) {
        super(context, 0, cities);
        this.cities = cities;
        originalCities = cities;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag, so the five TextViews are
        // looked up only once per inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.shell_row, parent, false);
            holder = new ViewHolder();
            holder.cityname = (TextView) convertView.findViewById(R.id.shell_city);
            holder.price_p = (TextView) convertView.findViewById(R.id.shell_petrol);
            holder.price_d = (TextView) convertView.findViewById(R.id.shell_diesel);
            holder.price_vpp = (TextView) convertView.findViewById(R.id.shell_vpower_petrol);
            holder.price_vpd = (TextView) convertView.findViewById(R.id.shell_vpower_diesel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShellDataModel city = cities.get(position);
        holder.cityname.setText(city.getCityName());
        holder.price_p.setText(city.getPrice_p());
        holder.price_d.setText(city.getPrice_d());
        holder.price_vpp.setText(city.getPrice_vpp());
        holder.price_vpd.setText(city.getPrice_vpd());
        return convertView;
    }

    /**
     * Overridden so the count follows the filtered list rather than the list handed to the
     * superclass.
     */
    @Override
    public int getCount() { return cities.size(); }

    @Override
    public ShellDataModel getItem(int position) { return cities.get(position); }

    @Override
    public Filter getFilter() {
        // Created on first use and then reused, so every call returns the same filter.
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    // Filters the full list by city name, ignoring case; an empty query brings every row back.
    class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // A null or empty query returns originalCities itself instead of a copy.
            ArrayList<ShellDataModel> filterCities = originalCities;
            if (charSequence != null && charSequence.length() > 0) {
                // Both sides are upper-cased, so the query "pun" matches "Pune" as PUN inside
                // PUNE.
                String query = charSequence.toString().toUpperCase();
                filterCities = new ArrayList<>();
                for (ShellDataModel city : originalCities) {
                    if (city.getCityName().toUpperCase().contains(query)) {
                        filterCities.add(city);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.count = filterCities.size();
            results.values = filterCities;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            cities = (ArrayList<ShellDataModel>) results.values;
            notifyDataSetChanged();
        }
    }

    private static class ViewHolder {
        TextView cityname, price_p, price_d, price_vpp, price_vpd;
    }
}
