/*
 * Feeds a RecyclerView with rows of vehicle data, picking one of two Bikes lists at construction
 * and binding each row's name, price, engine, mileage and image. The constructor's nocar1 argument
 * decides both which list is shown and whether the type text is filled in. The view holder
 * forwards each row tap to the click listener with the row's adapter position.
 */
package tools.useful.testjsoupfuel.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import tools.useful.testjsoupfuel.Bikes;
import tools.useful.testjsoupfuel.R;
import tools.useful.testjsoupfuel.RecyclerViewClickListener;

public class Ada_vehicle  extends RecyclerView.Adapter<Ada_vehicle.MyViewHolder>
{
    private ArrayList<Bikes> mvehicles;
    private Context context;
    private RecyclerViewClickListener mListener;
    private Activity mactivity;
    private int lastPosition = -1;
    /**
     * 0 means the type text is bound in each row; the constructor sets it to 1 when the second
     * list is chosen.
     */
    int nocar=0;
    /**
     * With nocar1 == 1 the first list is shown and nocar stays 0, so rows show the type; any other
     * value, e.g. 0 or 2, shows the second list with nocar set to 1 and the type left unset. Only
     * the chosen list is kept.
     */
    public Ada_vehicle(ArrayList<Bikes> mvehicles1, ArrayList<Bikes> mvehicles2,int nocar1, RecyclerViewClickListener mListener)
    {
        if(nocar1==1)
        this.mvehicles = mvehicles1;
        else
        {
            nocar = 1;
            this.mvehicles=mvehicles2;
        }
        this.mListener=mListener;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent , int position)
    {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vehicel,parent,false);


        return new MyViewHolder(view,mListener);
    }

    @Override
    public void onBindViewHolder(Ada_vehicle.MyViewHolder holder , int position)
    {
            holder.tv_name.setText(mvehicles.get(position).getName());
            holder.tv_price.setText(mvehicles.get(position).getPrice());
            holder.tv_engine.setText(mvehicles.get(position).getEngine());
            holder.tv_mileage.setText(mvehicles.get(position).getMileage());
            if(nocar==0)
            holder.tv_variant.setText(mvehicles.get(position).getType());
            // Picasso loads the image from the item's link asynchronously into the row's
            // ImageView.
            Picasso.get().load(mvehicles.get(position).getLink()).into(holder.vehicle);


    }

    @Override
    public int getItemCount() {
        return mvehicles.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private TextView tv_name,tv_launch,tv_variant,tv_price,tv_engine,tv_mileage;
        ImageView vehicle;

        /**
         * Assigns the given listener to the adapter's mListener field, registers this holder as
         * the click handler for the whole row, and caches the child views once so binding avoids
         * repeated lookups.
         */
        public  MyViewHolder(View itemView,final RecyclerViewClickListener listener){
            super(itemView);
            mListener=listener;
            itemView.setOnClickListener(this);
            tv_name=(TextView)itemView.findViewById(R.id.row_item_name);
            tv_engine=(TextView)itemView.findViewById(R.id.row_item_engine);
            tv_mileage=(TextView)itemView.findViewById(R.id.row_item_avg);
            tv_price=(TextView)itemView.findViewById(R.id.row_item_price);
            tv_variant=(TextView) itemView.findViewById(R.id.row_item_type);
            vehicle=(ImageView)itemView.findViewById(R.id.row_item_image);

        }
        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current position in the adapter, which the
            // listener uses to find the tapped item in the shown list.
            mListener.onClick(view,getAdapterPosition());
        }
    }


}
