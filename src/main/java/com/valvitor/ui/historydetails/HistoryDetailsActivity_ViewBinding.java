/*
 * Connects each bound field of HistoryDetailsActivity to its view in the layout and later clears
 * them all. The constructor looks up every id under a root view and fails if one is missing or of
 * the wrong type, so the layout must already be set, as onCreate does before ButterKnife.bind.
 * unbind nulls each field and drops the target, so it may run only once per binding.
 */
package com.valvitor.ui.historydetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvitor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HistoryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private HistoryDetailsActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups cover the whole content set by
   * setContentView.
   */
  @UiThread
  public HistoryDetailsActivity_ViewBinding(HistoryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the id and casts the view to the field's type. A missing view
   * or a type mismatch throws, with the field named in the message.
   */
  @UiThread
  public HistoryDetailsActivity_ViewBinding(HistoryDetailsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.tvOrderIdComplete = Utils.findRequiredViewAsType(source, R.id.tv_order_id_complete, "field 'tvOrderIdComplete'", AppCompatTextView.class);
    target.tvTotalDistance = Utils.findRequiredViewAsType(source, R.id.tv_total_distance, "field 'tvTotalDistance'", AppCompatTextView.class);
    target.imgDriver = Utils.findRequiredViewAsType(source, R.id.img_driver, "field 'imgDriver'", CircleImageView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", AppCompatTextView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", LinearLayout.class);
    target.tvPickupManName = Utils.findRequiredViewAsType(source, R.id.tv_pickup_man_name, "field 'tvPickupManName'", AppCompatTextView.class);
    target.callLayout = Utils.findRequiredViewAsType(source, R.id.call_layout, "field 'callLayout'", LinearLayout.class);
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", LinearLayout.class);
    target.acceptLayoutDetails = Utils.findRequiredViewAsType(source, R.id.accept_layout_details, "field 'acceptLayoutDetails'", LinearLayout.class);
    target.tvShortAddressPickup = Utils.findRequiredViewAsType(source, R.id.tv_short_address_pickup, "field 'tvShortAddressPickup'", AppCompatTextView.class);
    target.tv_address_pickup = Utils.findRequiredViewAsType(source, R.id.tv_address_pickup, "field 'tv_address_pickup'", AppCompatTextView.class);
    target.selectPickupLayout = Utils.findRequiredViewAsType(source, R.id.select_pickup_layout, "field 'selectPickupLayout'", LinearLayout.class);
    target.tvShortAddressDes = Utils.findRequiredViewAsType(source, R.id.tv_short_address_des, "field 'tvShortAddressDes'", AppCompatTextView.class);
    target.tvDropAddress = Utils.findRequiredViewAsType(source, R.id.tv_drop_address, "field 'tvDropAddress'", AppCompatTextView.class);
    target.selectDestinationLayout = Utils.findRequiredViewAsType(source, R.id.select_destination_layout, "field 'selectDestinationLayout'", LinearLayout.class);
    target.txtRideFare = Utils.findRequiredViewAsType(source, R.id.txtRideFare, "field 'txtRideFare'", AppCompatTextView.class);
    target.txtTax = Utils.findRequiredViewAsType(source, R.id.txtTax, "field 'txtTax'", AppCompatTextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", AppCompatTextView.class);
    target.calculationLayout = Utils.findRequiredViewAsType(source, R.id.calculation_layout, "field 'calculationLayout'", LinearLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", AppCompatImageView.class);
    // The view field is a plain View, so it needs only findRequiredView and no cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", LinearLayout.class);
  }

  /**
   * Marked CallSuper so that any subclass overriding unbind must still call this one to clear the
   * fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the check above.
    this.target = null;

    // Nulling each field drops the references to the views; any later use of them in the activity
    // sees null.
    target.toolbar = null;
    target.tvStatus = null;
    target.tvDate = null;
    target.tvOrderIdComplete = null;
    target.tvTotalDistance = null;
    target.imgDriver = null;
    target.tvRating = null;
    target.imgLayout = null;
    target.tvPickupManName = null;
    target.callLayout = null;
    target.chatLayout = null;
    target.acceptLayoutDetails = null;
    target.tvShortAddressPickup = null;
    target.tv_address_pickup = null;
    target.selectPickupLayout = null;
    target.tvShortAddressDes = null;
    target.tvDropAddress = null;
    target.selectDestinationLayout = null;
    target.txtRideFare = null;
    target.txtTax = null;
    target.txtTotal = null;
    target.calculationLayout = null;
    target.ivPic = null;
    target.view = null;
    target.parantLayout = null;
  }
}
