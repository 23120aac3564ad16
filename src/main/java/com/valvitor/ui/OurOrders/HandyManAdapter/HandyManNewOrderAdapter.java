/*
 * Lists new handyman orders and turns taps into calls on OurOrdersFragment. The row opens details
 * with status "1". Reject drops the row from the shared list at once, then asks the fragment to
 * send "8". Accept only asks the fragment to send "2". The list object is the caller's own, so a
 * removal here also changes the caller's data.
 */
package com.valvitor.ui.OurOrders.HandyManAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.valvitor.R;
import com.valvitor.ui.OurOrders.Model.HandyManProviderDetails;
import com.valvitor.ui.OurOrders.OurOrdersFragment;

import java.util.ArrayList;

/* New handyman orders: tap for details, accept ("2") or reject ("8"). */
public class HandyManNewOrderAdapter extends RecyclerView.Adapter<HandyManOrderHolder> {
    private final OurOrdersFragment fragment;
    /**
     * Kept by reference and changed by Reject; getItemCount reads it live, so it must stay in step
     * with the notify calls.
     */
    private final ArrayList<HandyManProviderDetails> list;
    private final double lat, lang;

    public HandyManNewOrderAdapter(OurOrdersFragment fragment, ArrayList<HandyManProviderDetails> list, double lat, double lang) {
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
    public void onBindViewHolder(final HandyManOrderHolder holder, int position) {
        final HandyManProviderDetails order = list.get(position);
        holder.bind(order, lat, lang);
        holder.left.setText(R.string.req_reject);
        holder.right.setText(R.string.req_accept);
        holder.itemView.setOnClickListener(v -> fragment.setHandyManNewOrderDetails(order, "1"));
        holder.left.setOnClickListener(v -> {
            // Gone from the list at once; the fragment refreshes the empty-list text on the answer.
            int index = list.indexOf(order);
            // indexOf finds the row by identity, since HandyManProviderDetails does not override
            // equals; -1 means the row is already gone, as after a fast double tap, and then
            // nothing is removed or notified.
            if (index >= 0) {
                list.remove(index);
                notifyItemRemoved(index);
            }
            fragment.callHandyManAcceptService("8", order.getId());
        });
        holder.right.setOnClickListener(v -> fragment.callHandyManAcceptService("2", order.getId()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
