/*
 * Shows a provider's payout totals. onCreate binds the views, injects a PayoutPresenter, attaches
 * itself as the presenter's view and requests details keyed by the stored "PROVIDER_TYPE"
 * preference. The presenter later calls getDetailsPayout, which writes currency-prefixed totals
 * into three text views. The back arrow re-checks the home item in MainActivity's drawer and
 * closes the screen.
 */
package com.valvitor.ui.payouts;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvitor.R;
import com.valvitor.data.PrefConnect;
import com.valvitor.data.ToastMaker;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.payouts.model.PayoutResponse;
import com.valvitor.ui.payouts.presenter.PayoutPresenter;
import com.valvitor.ui.payouts.presenter.PayoutView;

import javax.inject.Inject;

public class PayoutsActivity extends AppCompatActivity implements PayoutView {

    @Inject
    PayoutPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_total_earnings)
    AppCompatTextView tvTotalEarnings;
    @BindView(R.id.totalEarnings_layout)
    FrameLayout totalEarningsLayout;
    @BindView(R.id.tv_total_earned)
    AppCompatTextView tvTotalEarned;
    @BindView(R.id.totalEarned_layout)
    FrameLayout totalEarnedLayout;
    @BindView(R.id.tv_total_pending)
    AppCompatTextView tvTotalPending;
    @BindView(R.id.total_pending_layout)
    FrameLayout totalPendingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payouts);
        // Binding has to happen before the request below, because the response callback writes
        // into these text views.
        ButterKnife.bind(this);

        // presenter stays null until this injection runs. attachView must come after it, since
        // PayoutImpl.attachView is where the API client used by getPayoutDetails gets injected.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);

        // The stored preference value is sent as the request key, or the given default when
        // nothing was saved.
        presenter.getPayoutDetails(PrefConnect.readString(this, "PROVIDER_TYPE", ""));

        setUpToolbar();
    }

    public void setUpToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-checking the home item keeps the drawer in step, so it shows home once this
                // screen closes.
                MainActivity.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                finish();
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void failure(String message) {
        ToastMaker.makeToast(this, message);
    }

    @Override
    public void getDetailsPayout(PayoutResponse payoutResponse) {
        // Each total is the currency, a space, then String.valueOf of the double. For example,
        // "USD" with 1250.5 gives "USD 1250.5", and 100 gives "USD 100.0".
        tvTotalEarnings.setText(payoutResponse.getCurrency() + " " + String.valueOf(payoutResponse.getTotal_earning()));
        tvTotalEarned.setText(payoutResponse.getCurrency() + " " + String.valueOf(payoutResponse.getTotal_earned()));
        tvTotalPending.setText(payoutResponse.getCurrency() + " " + String.valueOf(payoutResponse.getPending_owe()));
    }
}
