/*
 * Shows a list of past history entries for the current provider type and opens a detail screen for
 * a tapped entry. On creation the activity binds its views, injects and attaches the presenter,
 * and sets up the toolbar. It then asks the presenter for details using the "PROVIDER_TYPE"
 * preference, which is an empty string if unset. The presenter answers through sucess or failure.
 * sucess fills the RecyclerView with a BeforeOrderTrackingAdapter, and that adapter calls back
 * into getRequestId when an item is tapped. The type field is set in sucess just before the
 * adapter is built, so it is ready by the time any item can be tapped.
 */
package com.valvitor.ui.beforeorderhistory;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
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
import com.valvitor.ui.beforeorderhistory.adapter.BeforeOrderTrackingAdapter;
import com.valvitor.ui.beforeorderhistory.presenter.BeforeOrderPresenter;
import com.valvitor.ui.beforeorderhistory.presenter.BeforeOrderView;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.handordertrack.HandyTrackActivity;
import com.valvitor.ui.history.model.HistoryModelList;
import com.valvitor.ui.history.model.HistoryResponse;
import com.valvitor.ui.orderhistory.OrderHistoryActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class BeforeOrderHistory extends BaseActivity implements BeforeOrderView {
    @Inject
    BeforeOrderPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    ArrayList<HistoryModelList> historyModels = new ArrayList<>();
    @BindView(R.id.title)
    AppCompatTextView title;

    BeforeOrderTrackingAdapter beforeOrderTrackingAdapter;
    @BindView(R.id.parant_layout)
    RelativeLayout parantLayout;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_order_history);
        ButterKnife.bind(this);
        // Injection must happen before attachView on the next line, because presenter stays null
        // until then.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        setUpToolbar();
        presenter.getDetails(PrefConnect.readString(BeforeOrderHistory.this, "PROVIDER_TYPE",""));
    }

    public void setUpToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the home entry in MainActivity's static navigation drawer as checked
                // before closing, so the drawer shows home once this screen is gone.
                MainActivity.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the same home-item reset as the toolbar arrow, so both ways out leave the drawer
        // on home.
        MainActivity.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
    }

    @Override
    public void isNetworkAvailable(boolean available, AlertDialog.Builder dialog) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void sucess(HistoryResponse response) {
        // A non-null result list means there is data to show. Otherwise a snackbar appears only
        // when the status is exactly "failed", and any other status shows nothing.
        if (response.getData().getResult() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(BeforeOrderHistory.this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(layoutManager);
            // The adapter stores this same list reference, so historyModels and the adapter share
            // one list.
            historyModels = response.getData().getResult();
            type = PrefConnect.readString(BeforeOrderHistory.this, "PROVIDER_TYPE","");
            // "11" is the fromType value the adapter checks before calling getRequestId; with any
            // other value, taps on items would do nothing.
            beforeOrderTrackingAdapter = new BeforeOrderTrackingAdapter(historyModels, BeforeOrderHistory.this, type, "11");
            recyclerview.setAdapter(beforeOrderTrackingAdapter);
            beforeOrderTrackingAdapter.notifyDataSetChanged();
        } else {
            if (response.getData().getStatus().equals("failed")) {
                Constants.snack_bar(parantLayout,response.getData().getMessage(),Snackbar.LENGTH_LONG,BeforeOrderHistory.this,"unknown");
            }
        }
    }

    @Override
    public void failure(String error) {
        // Shows the presenter's message in a long snackbar; the offline path passes an empty
        // string.
        Constants.snack_bar(parantLayout, error, Snackbar.LENGTH_LONG, BeforeOrderHistory.this, "unknown");
    }

    public void getRequestId(String requesrId) {
        // Types "1" and "2" both open OrderHistoryActivity and "3" opens HandyTrackActivity, each
        // with TYPE and REQUESTID extras; any other type starts nothing.
        if (type.equals("1")) {
            Intent intent = new Intent(BeforeOrderHistory.this, OrderHistoryActivity.class);
            intent.putExtra("TYPE", type);
            intent.putExtra("REQUESTID", requesrId);
            startActivity(intent);

        } else if (type.equals("2")) {
            Intent intent = new Intent(BeforeOrderHistory.this, OrderHistoryActivity.class);
            intent.putExtra("TYPE", type);
            intent.putExtra("REQUESTID", requesrId);
            startActivity(intent);
        } else if (type.equals("3")) {
            Intent intent = new Intent(BeforeOrderHistory.this, HandyTrackActivity.class);
            intent.putExtra("TYPE", type);
            intent.putExtra("REQUESTID", requesrId);

            startActivity(intent);
        }
    }
}
