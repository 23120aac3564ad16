/*
 * Feeds a RecyclerView from a list of RequestDetailsFood, inflating R.layout.item_list for each
 * row and filling the name and quantity views from the entry at that position. The constructor
 * stores the given list itself, not a copy, so later changes to it show only after the caller
 * notifies the adapter.
 */
package com.valvitor.ui.OurOrdersFM.NewOrderDetails.Adapter;

import android.app.Activity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvitor.R;
import com.valvitor.ui.foodOrdersActivity.Model.FoodItem;
import com.valvitor.ui.foodOrdersActivity.Model.RequestDetailsFood;

import java.util.ArrayList;

/* Items of a food or mart order: the food_item or mart_item name and the quantity. */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    private final ArrayList<RequestDetailsFood> itemList;

    public ItemAdapter(Activity activity, ArrayList<RequestDetailsFood> itemList) {
        // A null list is replaced by an empty one, so getItemCount returns 0 and nothing is bound
        // instead of failing on size().
        this.itemList = itemList != null ? itemList : new ArrayList<RequestDetailsFood>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RequestDetailsFood item = itemList.get(position);
        // food_item wins; mart_item is read only when food_item is null, so an entry carrying both
        // shows the food name.
        FoodItem food = item.getFood_item() != null ? item.getFood_item() : item.getMart_item();
        // When neither item is set, the name is cleared to an empty string, because a recycled
        // holder may still show text from an earlier row.
        holder.txtItem.setText(food != null ? food.getItem_name() : "");
        holder.txtQty.setText(item.getQuantity());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder, so binding a row only sets text.
         */
        AppCompatTextView txtItem, txtQty, txtPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            txtItem = itemView.findViewById(R.id.txtItem);
            txtQty = itemView.findViewById(R.id.txtQty);
            txtPrice = itemView.findViewById(R.id.txtPrice);
        }
    }
}
