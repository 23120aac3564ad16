/*
 * Shows the tracking details of one handyman service request. onCreate binds the layout views,
 * injects and attaches the presenter, reads the TYPE and REQUESTID extras and asks the presenter
 * for their status. The presenter answers through the HandyManOrderTrackingView callbacks:
 * sucessStatus fills the summary card from getData() and the item card from the first entry of
 * getData1(), and failure shows a snackbar. A Handler also runs a self-reposting Runnable from
 * onCreate until onDestroy removes it.
 */
package com.valvitor.ui.handordertrack;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valvitor.Constants;
import com.valvitor.R;
import com.valvitor.base.BaseActivity;
import com.valvitor.data.PrefConnect;
import com.valvitor.data.ProgressUtils;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.handordertrack.model.HandyManResponse;
import com.valvitor.ui.handordertrack.presenter.HandyManOrderTrackingPresenter;
import com.valvitor.ui.handordertrack.presenter.HandyManOrderTrackingView;

import javax.inject.Inject;

public class HandyTrackActivity extends BaseActivity implements HandyManOrderTrackingView {

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTrackingHeader)
    AppCompatTextView txtTrackingHeader;
    @BindView(R.id.txtorder)

    AppCompatTextView txtorder;

    @BindView(R.id.txtorderId)
    AppCompatTextView txtorderId;
    @BindView(R.id.orderLayout)

    RelativeLayout orderLayout;
    @BindView(R.id.txtTrackingOrder)
    AppCompatTextView txtTrackingOrder;
    @BindView(R.id.image)
    AppCompatImageView image;
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;
    @BindView(R.id.provider_name)
    AppCompatTextView providerName;
    @BindView(R.id.service_name)
    AppCompatTextView serviceName;
    @BindView(R.id.mob_nbr)
    AppCompatTextView mobNbr;
    @BindView(R.id.price)
    AppCompatTextView price;
    @BindView(R.id.center_layout)
    LinearLayout centerLayout;
    @BindView(R.id.hr)
    AppCompatTextView hr;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.order_item_cardview)
    CardView orderItemCardview;
    @BindView(R.id.name)
    AppCompatTextView name;
    @BindView(R.id.status)
    AppCompatTextView status;
    @BindView(R.id.date)
    AppCompatTextView date;
    @BindView(R.id.bill_amt)
    AppCompatTextView billAmt;
    @BindView(R.id.cardView)
    CardView cardView;
    /**
     * Set by the Dagger component in onCreate, not by ButterKnife, so it is null until
     * inject(this) returns.
     */
    @Inject
    HandyManOrderTrackingPresenter presenter;
    @BindView(R.id.parant_layout)
    RelativeLayout parantLayout;
    /**
     * type and requestId come from the launching Intent and stay null when the extras are absent;
     * they are passed unchanged to getStatus.
     */
    private String type;
    private String requestId;
    /**
     * The no-argument Handler posts to the looper of the thread that created the activity, so the
     * Runnable runs on the main thread.
     */
    Handler handler = new Handler();
    private Runnable runnable;
    ProgressUtils progressUtils;
    HandyManResponse handyManResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handy_man_order_tracking);
        // Binding must come first because cardView and txtTrackingHeader are used a few lines
        // below.
        ButterKnife.bind(this);

        // Injection must come before attachView; otherwise presenter is still null and attachView
        // throws a NullPointerException.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);

        progressUtils=new ProgressUtils(HandyTrackActivity.this);

        if (getIntent() != null) {
            Intent intent = getIntent();
            type = intent.getStringExtra("TYPE");
            requestId = intent.getStringExtra("REQUESTID");
            // The summary card is shown before any data arrives, so its text views keep their
            // layout text until sucessStatus fills them.
            cardView.setVisibility(View.VISIBLE);
            txtTrackingHeader.setText(getResources().getString(R.string.handy_history));
        }
        setUpToolbar();

        // This is the only status request; the Runnable below does not call the presenter again.
        presenter.getStatus(type, requestId);

        // Reschedules itself every two seconds
        runnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(runnable, 2000);
            }
        };
        // The first run comes after 100 ms, and each later run after 2000 ms.
        handler.postDelayed(runnable, 100);

    }

    @Override
    protected void onDestroy() {
        // Removing the callback ends the chain of reposts; without it the Handler would keep
        // posting a Runnable that holds this activity after it is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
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
    public void isNetworkAvailable(boolean isNetworkAvailable, AlertDialog.Builder dialogBuilder) {

    }

    /**
     * The back arrow only finishes the activity, which returns to whatever launched it.
     */
    private void setUpToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void sucessStatus(HandyManResponse response) {
        handyManResponse=response;
        cardView.setVisibility(View.VISIBLE);


        // getData() fills the summary card. For example, CURRENCY stored as "$" and bill_amount
        // "250" give "$ 250"; with nothing stored, the default " " gives two leading spaces before
        // the amount.
        if (response.getData() != null) {
            name.setText(response.getData().getAdmin_name());
            date.setText(response.getData().getCreated_at());
                billAmt.setText(PrefConnect.readString(this, "CURRENCY", " ") + " " + response.getData().getBill_amount());

            // Only status "3" changes the status text; any other value leaves the view as it was.
            if(response.getData().getStatus().equals("3"))
            {
                status.setText(getResources().getString(R.string.complete_ed));
            }



        }
        // Only the first element of the getData1() list is shown. An empty list makes the first
        // get(0) throw, the catch logs it, and the item card stays as it was. A failure partway
        // through leaves the fields set before it in place.
        if (response.getData1() != null) {

            try {

                serviceName.setText(response.getData1().get(0).getAdmin_name());
                providerName.setText(response.getData1().get(0).getProvider_name());
                mobNbr.setText(response.getData1().get(0).getAdmin_phone());
                price.setText(response.getData1().get(0).getPrice());

                // Working type "1" labels the count in hours and "2" in days. For example,
                // working_hour "4" with type "2" shows "4" followed by the R.string.days text. Any
                // other type leaves hr untouched.
                if ("1".equals(response.getData1().get(0).getWorking_type())) {
                    hr.setText(response.getData1().get(0).getWorking_hour()+" "+getResources().getString(R.string.hrs));
                } else if ("2".equals(response.getData1().get(0).getWorking_type()))
                {
                    hr.setText(response.getData1().get(0).getWorking_hour()+" "+getResources().getString(R.string.days));
                }

                // This runs after the getData() block, so when both parts are present the name
                // shown comes from getData1().
                name.setText(response.getData1().get(0).getAdmin_name());

                // Glide loads the picture asynchronously, and the application context ties the
                // request to the app rather than to this activity's lifecycle.
                Glide.with(getApplicationContext())
                        .load(response.getData1().get(0).getProfile_pic())
                        .into(image);

                orderItemCardview.setVisibility(View.VISIBLE);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void failure(String error) {
        // Each error message from the presenter appears as a long snackbar anchored to the root
        // layout.
        Constants.snack_bar(parantLayout, error, Snackbar.LENGTH_LONG, HandyTrackActivity.this, "unknown");

    }
}
