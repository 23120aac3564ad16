/*
 * Shows the ordered items as list rows. Each holder inflates the row layout, and binding a
 * position fills its image through Glide, the item name, a currency-prefixed price and the
 * quantity followed by a suffix string. The list passed in is kept by reference, and the row count
 * follows its size.
 */
package com.valvitor.ui.orderhistory.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valvitor.R;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.orderhistory.OrderHistoryActivity;

import java.util.ArrayList;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder> {

    /**
     * Kept without copying, so later changes to the caller's list show up only after a notify
     * call.
     */
    public final ArrayList<OrderedItems> orderedItems;
    public final OrderHistoryActivity activity;
    private String TAG = getClass().getSimpleName();

    public OrderHistoryAdapter(OrderHistoryActivity activity, ArrayList<OrderedItems> orderedItems) {
        this.activity = activity;
        this.orderedItems = orderedItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout parameters,
        // while leaving it to the RecyclerView to add the row itself.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.ordertracking_adapter_item, parent, false);
        return new OrderHistoryAdapter.ViewHolder(listItem);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Glide.with(activity) ties the load to the activity's lifecycle, and a recycled holder
        // receives the new position's image.
        Glide
                .with(activity)
                .load(orderedItems.get(position).getImage())
                .into(holder.circleImageView);
        holder.order_name.setText(orderedItems.get(position).getItem_name());
        // Formatted like the header bill amount, so "$" and 5 give "$ 5".
        holder.price_details.setText(PrefConnect.readString(activity, "CURRENCY", " ") +" "+ orderedItems.get(position).getPrice());
        // Quantity and suffix are joined with no separator, so quantity 2 is followed directly by
        // the quantity string.
        holder.quantity.setText(orderedItems.get(position).getQuantity()+activity.getResources().getString(R.string.quantity));

    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return orderedItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        AppCompatImageView circleImageView;
        @BindView(R.id.order_name)
        AppCompatTextView order_name;
        @BindView(R.id.price_details)
        AppCompatTextView price_details;
        @BindView(R.id.quantity)
        AppCompatTextView quantity;
        public ViewHolder(View itemView) {
            super(itemView);
            // Looks up the four annotated fields inside this row's view rather than the activity's
            // layout.
            ButterKnife.bind(this, itemView);
        }
    }

}
