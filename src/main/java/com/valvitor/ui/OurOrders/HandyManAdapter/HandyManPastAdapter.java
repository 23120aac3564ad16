/*
 * Lists past handyman orders in the shared row layout and hides the row's two buttons. Tapping a
 * row opens details with status "3", for which the details screen shows neither the accept/reject
 * buttons nor the start/end spinner.
 */
package com.valvitor.ui.OurOrders.HandyManAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valvitor.ui.OurOrders.Model.HandyManProviderDetails;
import com.valvitor.ui.OurOrders.OurOrdersFragment;

import java.util.ArrayList;

/* Past handyman orders: display only, tap for details. */
public class HandyManPastAdapter extends RecyclerView.Adapter<HandyManOrderHolder> {
    private final OurOrdersFragment fragment;
    private final ArrayList<HandyManProviderDetails> list;
    private final double lat, lang;

    public HandyManPastAdapter(OurOrdersFragment fragment, ArrayList<HandyManProviderDetails> list, double lat, double lang) {
        this.fragment = fragment;
        this.list = list;
        this.lat = lat;
        this.lang = lang;
    }

    @Override
    public HandyManOrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HandyManOrderHolder(parent);
    }

    @Override
    public void onBindViewHolder(HandyManOrderHolder holder, int position) {
        final HandyManProviderDetails order = list.get(position);
        holder.bind(order, lat, lang);
        // Set on every bind, so the row never shows buttons, even though the holder layout always
        // inflates them.
        holder.buttons.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> fragment.setHandyManNewOrderDetails(order, "3"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
