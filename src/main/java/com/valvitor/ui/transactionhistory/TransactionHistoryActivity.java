/*
 * Screen that lists the provider's transaction history. onCreate binds the views, injects and
 * attaches the presenter, and creates the progress helper. It then asks the presenter for history
 * using the stored "PROVIDER_TYPE". The presenter reports back through showProgress, hideProgress,
 * failure and setTransactionDetails. A reply either fills the ShimmerRecyclerView with a
 * PayoutHistoryAdapter or shows the no-data text, and the reply's currency is saved to
 * preferences, where the adapter reads it when binding rows.
 */
package com.valvitor.ui.transactionhistory;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.valvitor.R;
import com.valvitor.data.PrefConnect;
import com.valvitor.data.ProgressUtils;
import com.valvitor.data.ToastMaker;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.transactionhistory.adapter.PayoutHistoryAdapter;
import com.valvitor.ui.transactionhistory.model.TransactionHistoryList;
import com.valvitor.ui.transactionhistory.model.TransactionHistoryResponse;
import com.valvitor.ui.transactionhistory.presenter.TransactionHistoryPresenter;
import com.valvitor.ui.transactionhistory.presenter.TransactionHistoryView;

import java.util.ArrayList;

import javax.inject.Inject;

public class TransactionHistoryActivity extends AppCompatActivity implements TransactionHistoryView {
    @Inject
    TransactionHistoryPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_payout_history)
    ShimmerRecyclerView rvPayoutHistory;
    @BindView(R.id.tv_no_data)
    AppCompatTextView tvNoData;
    private PayoutHistoryAdapter historyAdapter;
    ProgressUtils progressUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payout_history);
        // Views must be bound first, because setUpToolbar and loadData both use the toolbar, list
        // and text fields.
        ButterKnife.bind(this);
        DaggerAppComponent.create().inject(this);
        // The view is attached before the request below is made, so the presenter's callbacks have
        // a view to call.
        presenter.attachView(this);
        // The helper is created before the history request so that a showProgress callback has a
        // dialog helper to show.
        progressUtils = new ProgressUtils(this);
        // An empty string is sent when no provider type has been stored.
        presenter.getTransactionHistory(PrefConnect.readString(this,
                "PROVIDER_TYPE",""));
        setUpToolbar();
    }

    public void setUpToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before closing, marks the home entry in MainActivity's static navigation view as
                // checked.
                MainActivity.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                finish();
            }
        });
    }

    /**
     * Each call sets a new vertical layout manager. A non-empty list, for example 3 entries, makes
     * the list visible with a new adapter of 3 rows that replaces any earlier one. An empty list
     * hides the list and shows tvNoData instead.
     */
    private void loadData(ArrayList<TransactionHistoryList> transactionHistoryLists) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPayoutHistory.setLayoutManager(linearLayoutManager);
        if (transactionHistoryLists.size() > 0) {
            rvPayoutHistory.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            historyAdapter = new PayoutHistoryAdapter(this, transactionHistoryLists);
            rvPayoutHistory.setAdapter(historyAdapter);
            historyAdapter.notifyDataSetChanged();
        } else {
            rvPayoutHistory.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress() {
        progressUtils.show();
    }

    @Override
    public void hideProgress() {
        progressUtils.dismiss();
    }

    @Override
    public void failure(String message) {
        ToastMaker.makeToast(this, message);
    }

    @Override
    public void setTransactionDetails(TransactionHistoryResponse transactionHistoryResponse) {
        // Rows come from getDetails, and the currency is then stored under "CURRENCY", the key
        // PayoutHistoryAdapter reads for each row's amount prefix.
        loadData(transactionHistoryResponse.getDetails());
        PrefConnect.writeString(this,
                "CURRENCY", transactionHistoryResponse.getCurrency());
    }
}
