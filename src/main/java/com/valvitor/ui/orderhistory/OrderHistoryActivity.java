/*
 * Loads and shows one order's tracking details. onCreate binds the views, injects the presenter,
 * attaches this screen as its view, reads the request type and id from the launching intent and
 * asks the presenter for the status. The presenter answers through sucess or failure. sucess fills
 * the header from the response's data part and rebuilds the item list from its data1 part, while
 * failure and a "failed" status show a long snackbar on the parent layout.
 */
package com.valvitor.ui.orderhistory;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvitor.Constants;
import com.valvitor.R;
import com.valvitor.base.BaseActivity;
import com.valvitor.data.PrefConnect;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.orderhistory.adapter.OrderHistoryAdapter;
import com.valvitor.ui.orderhistory.adapter.OrderedItems;
import com.valvitor.ui.orderhistory.presenter.OrderHistoryPresenter;
import com.valvitor.ui.orderhistory.presenter.OrderHistoryView;
import com.valvitor.ui.orderhistory.presenter.OrderTrackingResponse;

import java.util.ArrayList;

import javax.inject.Inject;

public class OrderHistoryActivity extends BaseActivity implements OrderHistoryView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name)
    AppCompatTextView name;
    @BindView(R.id.status)
    AppCompatTextView status;
    @BindView(R.id.date)
    AppCompatTextView date;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bill_amt)
    AppCompatTextView billAmt;
    @BindView(R.id.order)
    AppCompatTextView order;
    @BindView(R.id.history_title)
    AppCompatTextView historyTitle;
    @BindView(R.id.parant_layout)
    RelativeLayout parantLayout;
    /**
     * Rebuilt in sucess each time a response carries an item list.
     */
    OrderHistoryAdapter adapter;
    /**
     * Starts empty and is replaced, not appended to, by the response list, which is then shared
     * with the new adapter without copying.
     */
    ArrayList<OrderedItems> orderedItems = new ArrayList<>();
    /**
     * Stays null until the component's inject call in onCreate fills it.
     */
    @Inject

    OrderHistoryPresenter presenter;
    /**
     * Taken from the "TYPE" and "REQUESTID" extras, so it is null when the intent lacks them, and
     * it is passed to the presenter unchanged.
     */
    private String type;
    private String requestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // Must follow setContentView, because the bindings look up views in the inflated layout
        // and throw if a required id is absent.
        ButterKnife.bind(this);
        // A new component is created on every onCreate, so a recreated activity gets its presenter
        // from a fresh graph.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        if (getIntent() != null) {
            Intent intent = getIntent();
            type = intent.getStringExtra("TYPE");
            requestId = intent.getStringExtra("REQUESTID");
        }
        setUpToolbar();
        // Runs on every onCreate, so recreating the activity requests the status again.
        callapi();
    }

    private void setUpToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void callapi() {
        presenter.getStatus(type, requestId);
    }

    @Override
    public void sucess(OrderTrackingResponse response) {

        // The header part and the item-list part are handled independently, and either may be
        // absent without affecting the other.
        if (response.getData() != null) {
            // A "failed" status shows the response message instead of filling the header.
            if (response.getData().getStatus().equals("failed")) {
                Constants.snack_bar(parantLayout, response.getData().getMessage(), Snackbar.LENGTH_LONG, this, "unknown");
            } else {
                name.setText(response.getData().getAdmin_name());
                date.setText(response.getData().getCreated_at());
                // The bill amount is prefixed with the stored "CURRENCY" preference, which
                // defaults to a single space. A stored "$" and an amount of 12.50 give "$ 12.50",
                // while no stored currency gives two spaces before 12.50.
                billAmt.setText(PrefConnect.readString(this, "CURRENCY", " ") +" "+ response.getData().getBill_amount());
                // Only status "3" changes the status text, and every other value leaves whatever
                // text the view already holds.
                if(response.getData().getStatus().equals("3")){
                    status.setText(getResources().getString(R.string.complete_ed));
                }

            }
        }
        if (response.getData1() != null) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(OrderHistoryActivity.this);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // A new vertical layout manager and adapter are installed for each response, which
            // replaces any rows shown before.
            recyclerView.setLayoutManager(mLayoutManager);
            orderedItems = response.getData1();
            adapter = new OrderHistoryAdapter(OrderHistoryActivity.this, orderedItems);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failure(String message) {
        // Reports the presenter's failure message for the long snackbar duration.
        Constants.snack_bar(parantLayout, message, Snackbar.LENGTH_LONG, this, "unknown");
    }

    /**
     * This callback and both progress callbacks are empty, so the screen shows no network dialog
     * or loading indicator.
     */
    @Override
    public void isNetworkAvailable(boolean isNetwork,
                                   AlertDialog.Builder alertDialog) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
