/*
 * Shows the details of one history record passed in under the FROMHISTORY extra, and can refresh
 * its fields from a server response. onCreate sets the layout, binds views, injects and attaches
 * the presenter, then fills the screen from the serialized HistoryModelList. Amounts are shown as
 * currency followed by value, and a stored provider type can replace distance and pickup address
 * with dashes. Presenter results arrive through sucess or failure, which report problems in a
 * snack bar on parantLayout.
 */
package com.valvitor.ui.historydetails;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvitor.Constants;
import com.valvitor.R;
import com.valvitor.base.BaseActivity;
import com.valvitor.data.PrefConnect;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.history.model.HistoryModelList;
import com.valvitor.ui.historydetails.model.HistoryDetailsResponse;
import com.valvitor.ui.historydetails.presenter.HistoryDetailsPresenter;
import com.valvitor.ui.historydetails.presenter.HistoryDetailsView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

public class HistoryDetailsActivity extends BaseActivity implements HistoryDetailsView{


    /**
     * Filled by DaggerAppComponent in onCreate and null until then, so no presenter call may come
     * before injection.
     */
    @Inject HistoryDetailsPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_status)
    AppCompatTextView tvStatus;

    @BindView(R.id.tv_date)
    AppCompatTextView tvDate;
    @BindView(R.id.tv_order_id_complete)
    AppCompatTextView tvOrderIdComplete;
    @BindView(R.id.tv_total_distance)
    AppCompatTextView tvTotalDistance;
    @BindView(R.id.img_driver)
    CircleImageView imgDriver;
    @BindView(R.id.tv_rating)
    AppCompatTextView tvRating;
    @BindView(R.id.img_layout)
    LinearLayout imgLayout;
    @BindView(R.id.tv_pickup_man_name)
    AppCompatTextView tvPickupManName;
    @BindView(R.id.call_layout)
    LinearLayout callLayout;
    @BindView(R.id.chat_layout)
    LinearLayout chatLayout;
    @BindView(R.id.accept_layout_details)
    LinearLayout acceptLayoutDetails;
    @BindView(R.id.tv_short_address_pickup)
    AppCompatTextView tvShortAddressPickup;
    @BindView(R.id.tv_address_pickup)
    AppCompatTextView tv_address_pickup;
    @BindView(R.id.select_pickup_layout)
    LinearLayout selectPickupLayout;
    @BindView(R.id.tv_short_address_des)
    AppCompatTextView tvShortAddressDes;
    @BindView(R.id.tv_drop_address)
    AppCompatTextView tvDropAddress;
    @BindView(R.id.select_destination_layout)
    LinearLayout selectDestinationLayout;

    @BindView(R.id.txtRideFare)
    AppCompatTextView txtRideFare;
    @BindView(R.id.txtTax)
    AppCompatTextView txtTax;
    @BindView(R.id.txtTotal)
    AppCompatTextView txtTotal;

    @BindView(R.id.calculation_layout)
    LinearLayout calculationLayout;
    @BindView(R.id.iv_pic)
    AppCompatImageView ivPic;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.parant_layout)
    LinearLayout parantLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, whose lookups throw if a bound id is
        // absent from it.
        setContentView(R.layout.activity_history_details);
        ButterKnife.bind(this);
        DaggerAppComponent.create().inject(this);
        // Attaching comes after injection because presenter is null before inject runs.
        presenter.attachView(this);
        setUpToolbar();

        if (getIntent() != null) {

            // The extras must hold a serializable HistoryModelList under FROMHISTORY, since every
            // text view below reads from it.
            Bundle b = getIntent().getExtras();
            HistoryModelList pos = (HistoryModelList) b.getSerializable("FROMHISTORY");

            tvDate.setText(pos.getCreated_at());
            tvPickupManName.setText(pos.getUser_name());
            // Errors when starting the image load are printed and ignored so the remaining fields
            // still fill; a failed download falls back to default_profile.
            try {
                Picasso.with(this)
                        .load("http://" + com.valvitor.Config.HOST + "/uploads/" + pos.getId_proof())
                        .fit()
                        .error(R.drawable.default_profile)
                        .into(imgDriver);
            } catch (Exception e) {e.printStackTrace();}
            // The order id is the stored ORDER_PREFIX, which defaults to a single space, followed
            // by the request id; for example, prefix ORD and id 42 give ORD42.
            tvOrderIdComplete.setText(PrefConnect.readString(this, "ORDER_PREFIX", " ")+pos.getRequest_id());
            // The empty default sends a missing PROVIDER_TYPE to the else branch; only the exact
            // string 3 shows dashes.
            if(PrefConnect.readString(this,"PROVIDER_TYPE","").equals("3")){
                tv_address_pickup.setText("-------------");
                tvTotalDistance.setText("----");
            }else {
                tvTotalDistance.setText(pos.getDistance_km() + " Km");
                tv_address_pickup.setText(pos.getPickup_address());
            }

            tvDropAddress.setText(pos.getDest_address());
            // Fare and tax use the record's own currency, unlike sucess, which reads CURRENCY from
            // preferences.
            txtRideFare.setText(pos.getCurrency()+" "+pos.getPrice());
            txtTax.setText(pos.getCurrency()+" "+pos.getTax());
            // The bill amount already is the total (fare plus tax), so it is shown as sent, as in
            // sucess: a bill of 105 with a tax of 5 shows 105.
            String tot_amt = pos.getBill_amount();
            Log.e("Nive ", "onCreate:tot "+tot_amt);
            txtTotal.setText(pos.getCurrency()+" "+tot_amt);
            presenter.getResult(com.valvitor.app.App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id(), pos.getRequest_id());





        }}

    /**
     * The navigation icon closes this screen with finish, which returns to whatever started it.
     */
    public void setUpToolbar() {

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });


    }

    /**
     * This screen ignores the network and progress callbacks; all three bodies are empty.
     */
    @Override
    public void isNetworkAvailable(boolean isAvailable, AlertDialog.Builder dialog) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void sucess(HistoryDetailsResponse historyDetailsResponse) {
        // A non-null response overwrites the distance, addresses and amounts set in onCreate. The
        // total here shows bill_amount as sent, with no tax added, so a bill of 100 shows 100.
        if (historyDetailsResponse != null) {
            tvTotalDistance.setText(historyDetailsResponse.getData().getDistance_km()+"Km");
            tv_address_pickup.setText(historyDetailsResponse.getData().getPickup_address());
            tvDropAddress.setText(historyDetailsResponse.getData().getDest_address());
            // Currency comes from the stored CURRENCY preference, which defaults to a single
            // space, rather than from the record.
            txtRideFare.setText(PrefConnect.readString(this, "CURRENCY", " ")+" "+historyDetailsResponse.getData().getPrice());
            txtTax.setText(PrefConnect.readString(this, "CURRENCY", " ")+" "+historyDetailsResponse.getData().getTax());
            txtTotal.setText(PrefConnect.readString(this, "CURRENCY", " ")+" "+historyDetailsResponse.getData().getBill_amount());


        } else {
            // A null response leaves the onCreate values in place and shows a not-found message.
            Constants.snack_bar(parantLayout, "History Not Found!!!", Snackbar.LENGTH_LONG, this, "unknown");
        }

    }

    @Override
    public void failure(String s) {
        // The message is shown as given, even when it is empty.
        Constants.snack_bar(parantLayout, s, Snackbar.LENGTH_LONG, this, "unknown");

    }
}
