/*
 * Lists current handyman orders and wires each row to OurOrdersFragment. The row opens details
 * with status "2", which shows the start/end spinner there. The two buttons open the fragment's
 * dialog for the order id with "5" or "3". Nothing in the list is changed here.
 */
package com.valvitor.ui.OurOrders.HandyManAdapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.valvitor.R;
import com.valvitor.ui.OurOrders.Model.HandyManProviderDetails;
import com.valvitor.ui.OurOrders.OurOrdersFragment;

import java.util.ArrayList;

/* Current handyman orders: tap for details, start ("5") or end ("3") the job with a photo. */
public class HandyManOngoingAdapter extends RecyclerView.Adapter<HandyManOrderHolder> {
    private final OurOrdersFragment fragment;
    private final ArrayList<HandyManProviderDetails> list;
    private final double lat, lang;

    public HandyManOngoingAdapter(OurOrdersFragment fragment, ArrayList<HandyManProviderDetails> list, double lat, double lang) {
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
        holder.left.setText(R.string.req_start_job);
        // Only the start button gets the neutral colour; the end button keeps the background from
        // the layout.
        holder.left.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.req_neutral));
        holder.right.setText(R.string.req_end_job);
        holder.itemView.setOnClickListener(v -> fragment.setHandyManNewOrderDetails(order, "2"));
        holder.left.setOnClickListener(v -> fragment.showDialog(order.getId(), "5"));
        holder.right.setOnClickListener(v -> fragment.showDialog(order.getId(), "3"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
