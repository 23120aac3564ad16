/*
 * Shows a fixed string array in a spinner, using one row builder for both the selected view and
 * the drop-down rows. Each row is inflated from the same layout, and its text view gets the array
 * entry at the row's position. The base adapter is given that layout id, not the id passed to the
 * constructor.
 */
package com.valvitor.ui.register.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.valvitor.R;

public class SpinnerTypesAdapter extends ArrayAdapter<String> {

    private   String[] contentArray;
    private Context ctx;

    public SpinnerTypesAdapter(Context ctx, int txtViewResourceId, String[] contentArray) {
        super(ctx, R.layout.spinner_value_layout, contentArray);
        this.ctx = ctx;
        this.contentArray=contentArray;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
    }

    /**
     * Reads contentArray directly, so position must be below its length, for example 0 to 2 for a
     * three-entry array.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mySpinner = inflater.inflate(R.layout.spinner_value_layout, parent, false);
        AppCompatTextView main_text = mySpinner.findViewById(R.id.tv_flag_name);
        main_text.setText(contentArray[position]);
        ImageView icon =  mySpinner.findViewById(R.id.flag_icon);
        return mySpinner;
    }
}
