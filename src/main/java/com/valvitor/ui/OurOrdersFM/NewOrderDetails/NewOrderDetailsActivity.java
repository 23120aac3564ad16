/*
 * Shows the details of one incoming order passed in by the launching Intent. onCreate binds the
 * views, reads the serialized ProviderResponse stored under NEW_ORDER_DETAILS, and copies the
 * customer name, order id, formatted date, both addresses and the money fields into text views. It
 * then hands the request details to an ItemAdapter for the list. The response is kept in a field
 * so that onViewClicked can later open the inbox for the customer, or dial a number taken from the
 * same object. ButterKnife.bind must run before any view field is used, because every @BindView
 * field is null until then.
 */
package com.valvitor.ui.OurOrdersFM.NewOrderDetails;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvitor.R;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.OurOrdersFM.NewOrderDetails.Adapter.ItemAdapter;
import com.valvitor.ui.foodOrdersActivity.Model.ProviderResponse;
import com.valvitor.ui.inbox.InboxActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Display-only screen: the accept, reject, cancel and status spinner views are bound, but nothing
 * in this class sets or reads them.
 */
public class NewOrderDetailsActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.txtName)
    AppCompatTextView txtName;
    @BindView(R.id.txtNameVal)
    AppCompatTextView txtNameVal;
    @BindView(R.id.txtDate)
    AppCompatTextView txtDate;
    @BindView(R.id.txtOrderId)
    AppCompatTextView txtOrderId;
    @BindView(R.id.txtOrderIdVal)
    AppCompatTextView txtOrderIdVal;
    @BindView(R.id.orderLayout)
    LinearLayout orderLayout;
    @BindView(R.id.mapLocation_pic)
    AppCompatImageView mapLocationPic;
    @BindView(R.id.tv_pick_address)
    AppCompatTextView tvPickAddress;
    @BindView(R.id.iv_pic_call)
    AppCompatImageView ivPicCall;
    @BindView(R.id.mapLocation)
    AppCompatImageView mapLocation;
    @BindView(R.id.tv_drop_address)
    AppCompatTextView tvDropAddress;
    @BindView(R.id.iv_drop_call)
    AppCompatImageView ivDropCall;
    @BindView(R.id.aboveView)
    View aboveView;
    @BindView(R.id.txtItem)
    AppCompatTextView txtItem;
    @BindView(R.id.qtyLayout)
    LinearLayout qtyLayout;
    @BindView(R.id.belowView)
    View belowView;
    @BindView(R.id.itemRecyclerView)
    RecyclerView itemRecyclerView;
    @BindView(R.id.tv_price_estimated_layout)
    AppCompatTextView tvPriceEstimatedLayout;
    @BindView(R.id.tv_estimated_price)
    AppCompatTextView tvEstimatedPrice;
    @BindView(R.id.delivery_fee_layout)
    LinearLayout deliveryFeeLayout;
    @BindView(R.id.view_delivery)
    View viewDelivery;
    @BindView(R.id.tv_tax)
    AppCompatTextView tvTax;
    @BindView(R.id.tv_total_payment)
    AppCompatTextView tvTotalPayment;
    @BindView(R.id.tv_payment_mode)
    AppCompatTextView tvPaymentMode;
    @BindView(R.id.btn_payment_type)
    AppCompatButton btnPaymentType;
    @BindView(R.id.tv_final_cost)
    AppCompatTextView tvFinalCost;
    @BindView(R.id.btnAccept)
    AppCompatButton btnAccept;
    @BindView(R.id.btnReject)
    AppCompatButton btnReject;
    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;
    @BindView(R.id.statusSpinner)
    AppCompatSpinner statusSpinner;
    @BindView(R.id.btnCancel)
    AppCompatButton btnCancel;
    @BindView(R.id.spinnerLayout)
    LinearLayout spinnerLayout;
    @BindView(R.id.parant_layout)
    LinearLayout parantLayout;
    @BindView(R.id.tv_delivery_fare)
    AppCompatTextView tvDeliveryFare;
    @BindView(R.id.bac_layout)
    RelativeLayout bacLayout;
    @BindView(R.id.btn_chat)
    AppCompatButton btnCaht;
    /**
     * Set once in onCreate and read again on every click, so the chat and dial actions always use
     * the same order that is shown on screen.
     */
    private ProviderResponse data;
    /**
     * Created date shown in txtDate; stays null if the date part of created_at fails to parse.
     */
    private String date;
    private ItemAdapter itemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_details);
        // Must come before any view access: it fills the @BindView fields and attaches the click
        // listeners that call onViewClicked.
        ButterKnife.bind(this);
        if (this.getIntent() != null) {
            // The key must match the one the sender used, and the cast assumes the extra really is
            // a ProviderResponse.
            data = (ProviderResponse) this.getIntent().getSerializableExtra("NEW_ORDER_DETAILS");
        }

        // created_at is split on a space into a date part and a time part. Only strings[0] feeds
        // the display; strings[1] is used only in the log line below.
        String[] strings = data.getData().getResult().getCreated_at().split(" ");
        Log.e("ContentValues", "onBindViewHolder: " + strings[0] + "arrSplit[1]" + strings[1]);
        // Output pattern gives abbreviated weekday, abbreviated month name and two-digit day, with
        // a trailing space, in the device's default locale.
        SimpleDateFormat outFormat = new SimpleDateFormat("EEE MMM dd ");
        // Parse pattern for the date part: with a single M, both one-digit and two-digit months
        // are accepted, so a month written with or without a leading zero parses the same way.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-M-dd");
        Date dt = null;
        try {
            // Parse and format run in this order inside the try, so a ParseException leaves date
            // null and the exception is only printed.
            dt = inFormat.parse(strings[0]);
            date = outFormat.format(dt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        txtNameVal.setText(data.getData().getResult().getUsers().getUser_profile().getName());
        // The order number shown is the stored ORDER_PREFIX (empty if none is saved) followed
        // directly by the result id, with no separator.
        txtOrderIdVal.setText(PrefConnect.readString(NewOrderDetailsActivity.this, "ORDER_PREFIX", "") + data.getData().getResult().getId());
        txtDate.setText(date);
        tvDropAddress.setText(data.getData().getResult().getAddress());
        tvPickAddress.setText(data.getData().getResult().getRestaurant().getProvider_admin_profile().getAddress());
        // Every amount is shown as the stored CURRENCY, a space, then the raw value from the
        // response. If no currency is saved, the text begins with a bare space.
        tvEstimatedPrice.setText(PrefConnect.readString(NewOrderDetailsActivity.this, "CURRENCY", "") + " " + data.getData().getResult().getPrice());
        // Total payment and final cost below both show bill_amount, so the two fields always
        // match.
        tvTotalPayment.setText(PrefConnect.readString(NewOrderDetailsActivity.this, "CURRENCY", "") + " " + data.getData().getResult().getBill_amount());
        tvFinalCost.setText(PrefConnect.readString(NewOrderDetailsActivity.this, "CURRENCY", "") + " " + data.getData().getResult().getBill_amount());
        tvTax.setText(PrefConnect.readString(NewOrderDetailsActivity.this, "CURRENCY", "") + " " + data.getData().getResult().getTax());
        tvDeliveryFare.setText(PrefConnect.readString(NewOrderDetailsActivity.this, "CURRENCY", "") + " " + data.getData().getResult().getDelivery_fare());

        // Vertical list of the ordered items, one row per entry in the result's request details.
        LinearLayoutManager layoutManager = new LinearLayoutManager(NewOrderDetailsActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        itemRecyclerView.setLayoutManager(layoutManager);
        itemAdapter = new ItemAdapter(NewOrderDetailsActivity.this, data.getData().getResult().getRequest_detail());
        itemRecyclerView.setAdapter(itemAdapter);
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * One handler serves four views. The switch on the clicked view's id picks the action, and all
     * actions read from the data field loaded in onCreate.
     */
    @OnClick({R.id.btn_chat, R.id.iv_back, R.id.iv_pic_call, R.id.iv_drop_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chat:
                // The inbox receives the customer's profile id, the request id, picture, name and
                // phone under the keys it is given here.
                Intent intent = new Intent(NewOrderDetailsActivity.this, InboxActivity.class);
                intent.putExtra("USER_ID", data.getData().getResult().getUsers().getUser_profile().getId());
                intent.putExtra("REQ_ID", data.getData().getResult().getId());
                intent.putExtra("IMG_USER", data.getData().getResult().getUsers().getUser_profile().getProfile_pic());
                intent.putExtra("USER_NAME", data.getData().getResult().getUsers().getUser_profile().getName());
                intent.putExtra("MOB_NBR", data.getData().getResult().getUsers().getPhone());
                startActivity(intent);
                break;
            case R.id.iv_back:
                // Closes this screen and returns to whichever activity started it.
                finish();
                break;
            case R.id.iv_pic_call:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // The pickup-side call icon dials the restaurant's phone.
                callIntent.setData(Uri.parse("tel:" + data.getData().getResult().getRestaurant().getPhone()));
                startActivity(callIntent);
                break;
            case R.id.iv_drop_call:
                Intent callIntentr = new Intent(Intent.ACTION_DIAL);
                // The drop-side call icon dials the customer's phone.
                callIntentr.setData(Uri.parse("tel:" + data.getData().getResult().getUsers().getPhone()));
                startActivity(callIntentr);
                break;
        }
    }
}
