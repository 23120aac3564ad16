/*
 * Shows a history list in a RecyclerView. onCreate binds views, injects and attaches the
 * presenter, then asks it for details using the PROVIDER_TYPE string stored in preferences. The
 * presenter answers through sucess or failure and drives the progress dialog via showProgress and
 * hideProgress. A non-empty result fills a new HistoryAdapter, and an empty one shows tv_empty
 * instead. Connectivity changes reported by App show a snackbar, and leaving the screen marks the
 * home item checked in MainActivity's static navigation view.
 */
package com.valvitor.ui.history;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvitor.Constants;
import com.valvitor.R;
import com.valvitor.app.App;
import com.valvitor.base.BaseActivity;
import com.valvitor.data.PrefConnect;
import com.valvitor.data.ProgressUtils;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.Common.ConnectivityReceiver;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.history.adapter.HistoryAdapter;
import com.valvitor.ui.history.model.HistoryModelList;
import com.valvitor.ui.history.model.HistoryResponse;
import com.valvitor.ui.history.presenter.HistoryPresenter;
import com.valvitor.ui.history.presenter.HistoryView;

import java.util.ArrayList;

import javax.inject.Inject;

public class HistoryActivity extends BaseActivity implements HistoryView, ConnectivityReceiver.ConnectivityReceiverListener {

      @BindView(R.id.recyclerView)
      RecyclerView recyclerView;
      @BindView(R.id.toolbar)
      Toolbar toolbar;
      @BindView(R.id.parant_layout)
      RelativeLayout parantLayout;
      @Inject
      HistoryPresenter presenter;
      @BindView(R.id.tv_empty)
      AppCompatTextView tvEmpty;
      ArrayList<HistoryModelList> historyModels = new ArrayList<>();
      HistoryAdapter historyAdapter;
    public  String id;
      ProgressUtils progressUtils;

      @Override
      protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_taxi_history);
            ButterKnife.bind(this);
            // Injection must come before attachView and getDetails, since presenter is null until
            // DaggerAppComponent fills it.
            DaggerAppComponent.create().inject(this);
            presenter.attachView(this);
            // progressUtils is created before getDetails so that showProgress has an instance to
            // use.
            progressUtils = new ProgressUtils(this);
            setUpToolbar();
            presenter.getDetails(PrefConnect.readString(HistoryActivity.this,"PROVIDER_TYPE",""));
      }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart so this activity receives onNetworkConnectionChanged from App
        // while it is visible.
        App.getInstance().setConnectivityListener(this);

    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if(isConnected){
            Constants.snack_bar(parantLayout, "Good Internet Connection!!!", Snackbar.LENGTH_LONG, HistoryActivity.this,"unknown");


        }else
        {

            Constants.snack_bar(parantLayout, "Not Connected to  Internet Connection!!!", Snackbar.LENGTH_LONG, HistoryActivity.this,"unknown");

        }
    }


    public void setUpToolbar() {
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.drawable.back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        // Checks the home menu item before closing, the same as onBackPressed
                        // does, so the drawer shows home again.
                        MainActivity.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                        finish();
                  }
            });
      }


      @Override
      public void onBackPressed() {
            super.onBackPressed();
            MainActivity.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);

            finish();
      }

      @Override
      public void sucess(HistoryResponse body) {

            // body and getData must be non-null or this throws; a null result falls through to the
            // status check.
            if (body.getData().getResult() != null) {
                  LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                  linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                  recyclerView.setLayoutManager(linearLayoutManager);
                  // The response list replaces the initial empty list, and the adapter below gets
                  // this same list object.
                  historyModels = body.getData().getResult();
                  Log.e("ResponseArray", " : " + historyModels);
                  // For example, zero entries hide the list and show tv_empty, while three entries
                  // show the list with three rows.
                  if (historyModels.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.GONE);
                        // A new adapter is built on every response, and it receives id as its type
                        // value.
                        historyAdapter = new HistoryAdapter(HistoryActivity.this, historyModels,id);
                        recyclerView.setAdapter(historyAdapter);
                        historyAdapter.notifyDataSetChanged();
                  } else {
                        recyclerView.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                  }
            } else if(body.getData().getStatus().equals("failed")){

                Constants.snack_bar(parantLayout, body.getData().getMessage(),
                        Snackbar.LENGTH_LONG, this,"unknown");
            }
      }


      @Override
      public void failure(String message) {

          Constants.snack_bar(parantLayout, message,
                  Snackbar.LENGTH_LONG, this,"unknown");
      }

      @Override
      public void showProgress() {

                  progressUtils.show();

      }

      @Override
      public void hideProgress() {

                  progressUtils.dismiss();

      }

    /**
     * Does nothing in this activity; connectivity feedback comes from onNetworkConnectionChanged.
     */
    @Override
    public void isNetworkAvailable(boolean isNetworkAvailable, AlertDialog.Builder dialog) {

    }
}
