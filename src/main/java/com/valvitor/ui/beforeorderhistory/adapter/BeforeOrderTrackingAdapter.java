/*
 * Binds each HistoryModelList entry to a card showing the user name, the destination address and
 * the bill amount with a "$" prefix. Each card also shows an image loaded by Glide from the
 * entry's getId_proof value. The list is held by reference, so the owner's changes to it appear
 * after a notify call. Tapping a card when fromType is "11" casts the activity to
 * BeforeOrderHistory and passes the entry's request id to getRequestId, which picks the detail
 * screen.
 */
package com.valvitor.ui.beforeorderhistory.adapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valvitor.R;
import com.valvitor.ui.beforeorderhistory.BeforeOrderHistory;
import com.valvitor.ui.history.model.HistoryModelList;

import java.util.ArrayList;

public class BeforeOrderTrackingAdapter extends RecyclerView.Adapter<BeforeOrderTrackingAdapter.ViewHolder> {
    public final ArrayList<HistoryModelList> responseListOrderArrayList;
    public final Activity activity;
    public String fromType;
    public String type;

    /**
     * When fromType is "11", the activity must be a BeforeOrderHistory, because the click handler
     * casts it to that class.
     */
    public BeforeOrderTrackingAdapter(ArrayList<HistoryModelList> orderListResponses, Activity activity, String type, String fromType) {
        this.responseListOrderArrayList = orderListResponses;
        this.activity = activity;
        this.type = type;
        this.fromType = fromType;
    }

    @Override
    public BeforeOrderTrackingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View people_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_tracking_history_item, parent, false);
        return new ViewHolder(people_view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.provider_name.setText(responseListOrderArrayList.get(position).getUser_name());
        holder.drop.setText(responseListOrderArrayList.get(position).getDest_address());
        holder.totFare.setText("$" + responseListOrderArrayList.get(position).getBill_amount());
        // Glide shows the large placeholder avatar whenever the image load fails.
        Glide.with(activity)
                .load(responseListOrderArrayList.get(position).getId_proof())
                .error(R.drawable.profile_avatar_placeholder_large).into(holder.image);
        // A new listener is set on each bind, replacing any listener left on a recycled holder; it
        // uses the position captured at bind time.
        holder.hitory_cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the "11" source opens the order details
                if (fromType.equals("10")) {

                } else if (fromType.equals("11")) {
                    ((BeforeOrderHistory) activity).getRequestId(responseListOrderArrayList.get(position).getRequest_id());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // The count reads the shared list directly, so that list must not be null.
        return responseListOrderArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView provider_name, time, pickup, drop, mobNbr, totFare, name;
        CardView hitory_cardView;
        ImageView image;


        public ViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in order_tracking_history_item; otherwise the matching field is
            // null and onBindViewHolder fails when it uses that field.
            hitory_cardView = itemView.findViewById(R.id.hitory_cardView);
            provider_name = itemView.findViewById(R.id.provider_name);
            time = itemView.findViewById(R.id.time);
            pickup = itemView.findViewById(R.id.pickup);
            drop = itemView.findViewById(R.id.drop);
            totFare = itemView.findViewById(R.id.totFare);
            image = itemView.findViewById(R.id.image);
        }
    }

}
