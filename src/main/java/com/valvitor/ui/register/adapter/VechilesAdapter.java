/*
 * Declares a RecyclerView adapter whose item count is always zero. The list therefore shows no
 * rows, and RecyclerView has no position to create or bind a holder for.
 */
package com.valvitor.ui.register.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class VechilesAdapter extends RecyclerView.Adapter<VechilesAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Holder that only passes the item view to the base class and keeps no child views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
