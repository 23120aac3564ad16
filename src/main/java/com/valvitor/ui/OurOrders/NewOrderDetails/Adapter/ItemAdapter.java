/*
 * Shows the products of an order as RecyclerView rows. Each row inflates item_list, its ViewHolder
 * gets its text views through ButterKnife, and onBindViewHolder fills the name and quantity from
 * the ProviderItemList at that position. The adapter keeps the caller's list reference, so the row
 * count and contents follow that list.
 */
package com.valvitor.ui.OurOrders.NewOrderDetails.Adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvitor.R;
import com.valvitor.ui.OurOrders.Model.ProviderItemList;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    private final FragmentActivity activity;
    /**
     * The entry most recently bound. It is overwritten on every bind, so it reflects only the last
     * row drawn.
     */
    private ProviderItemList list;

    private ArrayList<ProviderItemList> itemList = new ArrayList<>();

    public ItemAdapter(FragmentActivity activity, ArrayList<ProviderItemList> itemList) {
        this.activity = activity;
        // Replaces the empty default list with the caller's reference. Later changes the caller
        // makes to that list are what getItemCount and onBindViewHolder read.
        this.itemList = itemList;
        Log.e("DevTag", "ItemAdapter: " + itemList);
    }

    @NonNull
    @Override
    public ItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAdapter.ViewHolder holder, int position) {
        list = itemList.get(position);
        Log.e(EventBus.TAG, "onBindViewHolder: listItem" + list);
        holder.txtItem.setText(list.getProduct_name());
        holder.txtQty.setText(list.getProduct_quantity());
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list, so an empty list shows no rows and
        // onBindViewHolder is never called.
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /*
         * Bind views via  ButterKnife
         * */
        @BindView(R.id.txtItem)
        AppCompatTextView txtItem;
        @BindView(R.id.txtQty)
        AppCompatTextView txtQty;
        @BindView(R.id.txtPrice)
        AppCompatTextView txtPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView. It must run before any bind reads
            // txtItem or txtQty.
            ButterKnife.bind(this, itemView);
        }
    }
}
