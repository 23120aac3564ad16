/*
 * Supplies spinner rows for a list of strings. The closed view and each drop-down row are built by
 * one shared method, which inflates a row layout and writes the string at the given position into
 * its text view. Either of two activity types can create the adapter. The constructor used decides
 * which field holds that activity, and that field later provides the layout inflater.
 */
package com.valvitor.ui.register.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.valvitor.R;
import com.valvitor.ui.register.RegisterActivity;
import com.valvitor.ui.register.RegisterContinueActivity;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter<String> {

    /**
     * Set only by the first constructor. When it is non-null, getCustomView takes its inflater
     * from here instead of from activity.
     */
    private RegisterContinueActivity ctx;
    private RegisterActivity activity;
    ArrayList<String> vehicleLists;

    public SpinnerAdapter(RegisterContinueActivity ctx, int txtViewResourceId, ArrayList<String> vehicleLists) {
        super(ctx, txtViewResourceId, vehicleLists);
        this.ctx = ctx;
        this.vehicleLists=vehicleLists;
    }
    public SpinnerAdapter(RegisterActivity ctx, int txtViewResourceId, ArrayList<String> vehicleLists) {
        super(ctx, txtViewResourceId, vehicleLists);
        this.activity = ctx;
        this.vehicleLists=vehicleLists;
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
     * Inflates a new row on each call. Position indexes vehicleLists directly, so position 2 shows
     * the third string in the list.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        // Inflate from whichever activity this adapter was created with
        LayoutInflater inflater = ctx!=null?(LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE):(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mySpinner = inflater.inflate(R.layout.spinner_value_layout, parent, false);
        AppCompatTextView main_text = mySpinner.findViewById(R.id.tv_flag_name);
        main_text.setText(vehicleLists.get(position));
        if (vehicleLists.size()==0){
            main_text.setText("No Vehicles");
        }
        return mySpinner;
    }
}
