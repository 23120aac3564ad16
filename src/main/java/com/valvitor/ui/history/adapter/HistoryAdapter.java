/*
 * Turns a list of HistoryModelList entries into cards in a RecyclerView, one row per entry. Each
 * bound row shows the name, pickup, drop, fare with currency and creation time. It hides the
 * pickup fields when the stored PROVIDER_TYPE is "3", and a tap opens HistoryDetailsActivity with
 * the entry as a Serializable extra. The list passed in is kept as the same object, so the
 * caller's later changes show up after a notify call.
 */
package com.valvitor.ui.history.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvitor.R;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.history.model.HistoryModelList;
import com.valvitor.ui.historydetails.HistoryDetailsActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
      private Context Context;

      /**
       * The constructor replaces this default with the caller's list.
       */
      private ArrayList<HistoryModelList> mList = new ArrayList<>();
      private Activity mContext ;
    public  String type;

      public HistoryAdapter (Activity context, ArrayList<HistoryModelList> list, String type) {
            this.mContext = context;
            this.mList = list;
            this.type = type;
            Log.e("Kaelen", "HistoryAdapter: "+type );
            Log.e("Kaelen", "HistoryAdapter:Mlist "+list );
      }

      @Override
      public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.taxi_history_item, parent, false);
            return new ViewHolder(v);
      }

      @Override
      public void onBindViewHolder(final ViewHolder holder, int position) {

          Log.i("Orrin", "onBindViewHolder:getCurrency "+mList.get(position).getCurrency());
          holder.provider_name.setText(mList.get(position).getUser_name());

          // Provider type "3" has no pickup location to show
          if(PrefConnect.readString(mContext,"PROVIDER_TYPE","").equals("3")){
              holder.pickup.setVisibility(View.GONE);
              holder.tv_pic_location.setVisibility(View.GONE);
          }else {
              holder.pickup.setVisibility(View.VISIBLE);
              holder.tv_pic_location.setVisibility(View.VISIBLE);
          }
            holder.pickup.setText(mList.get(position).getPickup_address());
            holder.drop.setText(mList.get(position).getDest_address());
            // For example, currency "USD" and bill amount "12.50" give "USD 12.50"; a null part
            // prints as "null".
            holder.totFare.setText(mList.get(position).getCurrency()+" "+mList.get(position).getBill_amount());
            holder.time.setText(mList.get(position).getCreated_at());

            holder.hitory_cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HistoryDetailsActivity.class);
                    // The cast needs HistoryModelList to implement Serializable, or the tap throws
                    // ClassCastException; position is the value captured when the row was bound.
                    intent.putExtra("FROMHISTORY",(Serializable) mList.get(position));
                    mContext.startActivity(intent);
                }
            });

      }

      @Override
      public int getItemCount() {
            // This must match mList's size so that the positions passed to onBindViewHolder stay
            // in range.
            return mList.size();
      }

      public class ViewHolder extends RecyclerView.ViewHolder {
            CardView hitory_cardView;
            TextView provider_name, time, name, pickup, drop, totFare ;
            TextView tv_pic_location ;
            ImageView image;

            /**
             * Looks up the row views once per holder so each bind reuses them; an id missing from
             * taxi_history_item leaves its field null.
             */
            public ViewHolder(View v) {
                  super(v);

                  hitory_cardView = v.findViewById(R.id.hitory_cardView);
                  provider_name = v.findViewById(R.id.provider_name);
                  time = v.findViewById(R.id.time);
                  pickup = v.findViewById(R.id.pickup);
                  drop = v.findViewById(R.id.drop);
                  totFare = v.findViewById(R.id.totFare);
                  image = v.findViewById(R.id.image);
                  tv_pic_location = v.findViewById(R.id.tv_pic_location);


            }
      }
}
