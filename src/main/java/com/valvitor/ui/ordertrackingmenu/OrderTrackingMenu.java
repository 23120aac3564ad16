/*
 * Fragment showing a menu of six tappable rows plus a header and top and bottom containers.
 * onCreateView inflates the layout, binds the annotated fields through ButterKnife and reads an
 * optional string argument. onDestroyView releases the binding. Taps on the six rows arrive at
 * onViewClicked.
 */
package com.valvitor.ui.ordertrackingmenu;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valvitor.R;

public class OrderTrackingMenu extends Fragment {

    @BindView(R.id.header_title)
    AppCompatTextView headerTitle;
    @BindView(R.id.txtTaxi)
    AppCompatTextView txtTaxi;
    @BindView(R.id.taxi_layout)
    LinearLayout taxiLayout;
    @BindView(R.id.txtEncargo)
    AppCompatTextView txtEncargo;
    @BindView(R.id.engargo_layout)
    LinearLayout engargoLayout;
    @BindView(R.id.txtCarga)
    AppCompatTextView txtCarga;
    @BindView(R.id.carga_layout)
    LinearLayout cargaLayout;
    @BindView(R.id.txtComida)
    AppCompatTextView txtComida;
    @BindView(R.id.comida_layout)
    LinearLayout comidaLayout;
    @BindView(R.id.txtCompra)
    AppCompatTextView txtCompra;
    @BindView(R.id.compra_layout)
    LinearLayout compraLayout;
    @BindView(R.id.txtAyuda)
    AppCompatTextView txtAyuda;
    @BindView(R.id.auyda_layout)
    LinearLayout auydaLayout;
    @BindView(R.id.topLay)
    LinearLayout topLay;
    @BindView(R.id.bottomLay)
    LinearLayout bottomLay;
    /**
     * Holds the binding returned in onCreateView; unbinding it nulls every view field.
     */
    Unbinder unbinder;
    /**
     * Value of the FROMTRACKING argument, or null when there are no arguments or the key is
     * absent.
     */
    private String identity;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_order_tracking_menu, container, false);
        // Binding must follow inflation, since it finds each annotated id inside this view and
        // throws if one is missing.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            identity = getArguments().getString("FROMTRACKING");
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind runs once for each created view; the fragment may build its view again later, and
        // a second unbind on the same binding throws.
        unbinder.unbind();
    }

    @OnClick({R.id.taxi_layout, R.id.engargo_layout, R.id.carga_layout, R.id.comida_layout, R.id.compra_layout, R.id.auyda_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                return;
        }
    }
}
