/*
 * Connects NewOrderDetailsActivity's @BindView fields and its click handler to the inflated
 * layout. The constructor looks up each id inside a source view, casts the result to the field's
 * type and stores it on the target. The four clickable views also get a listener that forwards to
 * target.onViewClicked, and each is kept in a field so it can be detached later. unbind undoes all
 * of this exactly once: it clears the target reference, nulls every view field, removes the four
 * listeners, and throws if it is called a second time.
 */
package com.valvitor.ui.OurOrdersFM.NewOrderDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.R;

/**
 * Implementing Unbinder lets the caller of ButterKnife.bind release the bindings later through
 * unbind.
 */
public class NewOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private NewOrderDetailsActivity target;

  /**
   * The four clickable views are held only so unbind can remove their listeners.
   */
  private View picCallClickView;
  private View dropCallClickView;
  private View backClickView;
  private View chatClickView;

  @UiThread
  public NewOrderDetailsActivity_ViewBinding(NewOrderDetailsActivity target) {
    // Activity case: searching from the window's decor view reaches every id in the content layout
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrderDetailsActivity_ViewBinding(final NewOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted string names the field in that error message.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", AppCompatTextView.class);
    target.txtNameVal = Utils.findRequiredViewAsType(source, R.id.txtNameVal, "field 'txtNameVal'", AppCompatTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", AppCompatTextView.class);
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txtOrderId, "field 'txtOrderId'", AppCompatTextView.class);
    target.txtOrderIdVal = Utils.findRequiredViewAsType(source, R.id.txtOrderIdVal, "field 'txtOrderIdVal'", AppCompatTextView.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.orderLayout, "field 'orderLayout'", LinearLayout.class);
    target.mapLocationPic = Utils.findRequiredViewAsType(source, R.id.mapLocation_pic, "field 'mapLocationPic'", AppCompatImageView.class);
    target.tvPickAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_address, "field 'tvPickAddress'", AppCompatTextView.class);
    // For a clickable view, the lookup and the cast are separate steps because the raw view is
    // also needed to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.iv_pic_call, "field 'ivPicCall' and method 'onViewClicked'");
    target.ivPicCall = Utils.castView(view, R.id.iv_pic_call, "field 'ivPicCall'", AppCompatImageView.class);
    picCallClickView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on the call icon does
    // not start the dialer twice. It calls doClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view through lets onViewClicked switch on its id; all four listeners
        // share that one method.
        target.onViewClicked(p0);
      }
    });
    target.mapLocation = Utils.findRequiredViewAsType(source, R.id.mapLocation, "field 'mapLocation'", AppCompatImageView.class);
    target.tvDropAddress = Utils.findRequiredViewAsType(source, R.id.tv_drop_address, "field 'tvDropAddress'", AppCompatTextView.class);
    // Bound the same way as the pickup call icon: the field, a kept reference for unbind, and a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_drop_call, "field 'ivDropCall' and method 'onViewClicked'");
    target.ivDropCall = Utils.castView(view, R.id.iv_drop_call, "field 'ivDropCall'", AppCompatImageView.class);
    dropCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields declared as plain View need no cast, so findRequiredView is used on its own.
    target.aboveView = Utils.findRequiredView(source, R.id.aboveView, "field 'aboveView'");
    target.txtItem = Utils.findRequiredViewAsType(source, R.id.txtItem, "field 'txtItem'", AppCompatTextView.class);
    target.qtyLayout = Utils.findRequiredViewAsType(source, R.id.qtyLayout, "field 'qtyLayout'", LinearLayout.class);
    target.belowView = Utils.findRequiredView(source, R.id.belowView, "field 'belowView'");
    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemRecyclerView, "field 'itemRecyclerView'", RecyclerView.class);
    target.tvPriceEstimatedLayout = Utils.findRequiredViewAsType(source, R.id.tv_price_estimated_layout, "field 'tvPriceEstimatedLayout'", AppCompatTextView.class);
    target.tvEstimatedPrice = Utils.findRequiredViewAsType(source, R.id.tv_estimated_price, "field 'tvEstimatedPrice'", AppCompatTextView.class);
    target.tvDeliveryFare = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fare, "field 'tvDeliveryFare'", AppCompatTextView.class);
    target.deliveryFeeLayout = Utils.findRequiredViewAsType(source, R.id.delivery_fee_layout, "field 'deliveryFeeLayout'", LinearLayout.class);
    target.viewDelivery = Utils.findRequiredView(source, R.id.view_delivery, "field 'viewDelivery'");
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", AppCompatTextView.class);
    target.tvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tv_total_payment, "field 'tvTotalPayment'", AppCompatTextView.class);
    target.tvPaymentMode = Utils.findRequiredViewAsType(source, R.id.tv_payment_mode, "field 'tvPaymentMode'", AppCompatTextView.class);
    target.btnPaymentType = Utils.findRequiredViewAsType(source, R.id.btn_payment_type, "field 'btnPaymentType'", AppCompatButton.class);
    target.tvFinalCost = Utils.findRequiredViewAsType(source, R.id.tv_final_cost, "field 'tvFinalCost'", AppCompatTextView.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btnAccept, "field 'btnAccept'", AppCompatButton.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", AppCompatButton.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
    // The spinner and the accept, reject and cancel buttons are looked up like the others, so the
    // layout must contain them even though the activity never uses them.
    target.statusSpinner = Utils.findRequiredViewAsType(source, R.id.statusSpinner, "field 'statusSpinner'", AppCompatSpinner.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", AppCompatButton.class);
    target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinnerLayout, "field 'spinnerLayout'", LinearLayout.class);
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", LinearLayout.class);
    // The back icon follows the same pattern as the call icons; its click ends in finish on the
    // target.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bacLayout = Utils.findRequiredViewAsType(source, R.id.bac_layout, "field 'bacLayout'", RelativeLayout.class);
    // The btn_chat id is bound to the field btnCaht, and the error string uses that field name as
    // it is spelled.
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnCaht' and method 'onViewClicked'");
    target.btnCaht = Utils.castView(view, R.id.btn_chat, "field 'btnCaht'", AppCompatButton.class);
    chatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderDetailsActivity target = this.target;
    // Guards against a second unbind: the first call sets target to null, so a repeat call fails
    // here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the binding no longer keeps the activity reachable, even
    // while the rest of the method runs.
    this.target = null;

    // Each bound field is reset to null. Code that reads a view after unbind will therefore hit a
    // null instead of a detached view.
    target.txtName = null;
    target.txtNameVal = null;
    target.txtDate = null;
    target.txtOrderId = null;
    target.txtOrderIdVal = null;
    target.orderLayout = null;
    target.mapLocationPic = null;
    target.tvPickAddress = null;
    target.ivPicCall = null;
    target.mapLocation = null;
    target.tvDropAddress = null;
    target.ivDropCall = null;
    target.aboveView = null;
    target.txtItem = null;
    target.qtyLayout = null;
    target.belowView = null;
    target.itemRecyclerView = null;
    target.tvPriceEstimatedLayout = null;
    target.tvEstimatedPrice = null;
    target.tvDeliveryFare = null;
    target.deliveryFeeLayout = null;
    target.viewDelivery = null;
    target.tvTax = null;
    target.tvTotalPayment = null;
    target.tvPaymentMode = null;
    target.btnPaymentType = null;
    target.tvFinalCost = null;
    target.btnAccept = null;
    target.btnReject = null;
    target.btnLayout = null;
    target.statusSpinner = null;
    target.btnCancel = null;
    target.spinnerLayout = null;
    target.parantLayout = null;
    target.ivBack = null;
    target.bacLayout = null;
    target.btnCaht = null;

    // The anonymous listeners capture target. Removing them stops the views from keeping the
    // activity reachable, and then the kept view references are dropped as well.
    picCallClickView.setOnClickListener(null);
    picCallClickView = null;
    dropCallClickView.setOnClickListener(null);
    dropCallClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    chatClickView.setOnClickListener(null);
    chatClickView = null;
  }
}
