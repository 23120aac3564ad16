/*
 * Connects the views of a FoodOrdersActivity layout to the activity's fields and sends clicks on
 * four of them to onViewClicked; unbind undoes all of this. The constructor looks up every view by
 * id under a root view and fails if one is missing or has the wrong type. It also keeps the four
 * clickable views in its own fields so unbind can detach their listeners later. unbind must run on
 * the UI thread after the activity is done with its views, and a second call throws.
 */
package com.valvitor.ui.foodOrdersActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvitor.R;

public class FoodOrdersActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is also the guard against unbinding
   * twice.
   */
  private FoodOrdersActivity target;

  /**
   * Kept so unbind can clear the click listener on the btnAccept view. The next three fields do
   * the same for btnReject, btnEndJob and cdItem, in that order.
   */
  private View view2131361901;

  private View view2131361908;

  private View view2131361913;

  private View view2131361934;

  @UiThread
  public FoodOrdersActivity_ViewBinding(FoodOrdersActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodOrdersActivity_ViewBinding(final FoodOrdersActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class. The quoted text only names the field in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", AppCompatTextView.class);
    target.txtNameVal = Utils.findRequiredViewAsType(source, R.id.txtNameVal, "field 'txtNameVal'", AppCompatTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", AppCompatTextView.class);
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txtOrderId, "field 'txtOrderId'", AppCompatTextView.class);
    target.txtOrderIdVal = Utils.findRequiredViewAsType(source, R.id.txtOrderIdVal, "field 'txtOrderIdVal'", AppCompatTextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", AppCompatTextView.class);
    // Clickable views are found first and cast in a second step, so the same View both fills the
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onViewClicked'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", AppCompatButton.class);
    view2131361901 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap calls onViewClicked once. All four listeners pass the
    // clicked view, so onViewClicked must tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCounts = Utils.findRequiredViewAsType(source, R.id.tv_counts, "field 'tvCounts'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnReject, "field 'btnReject' and method 'onViewClicked'");
    target.btnReject = Utils.castView(view, R.id.btnReject, "field 'btnReject'", AppCompatButton.class);
    view2131361908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.acceptLayout = Utils.findRequiredViewAsType(source, R.id.acceptLayout, "field 'acceptLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_end_job, "field 'btnEndJob' and method 'onViewClicked'");
    target.btnEndJob = Utils.castView(view, R.id.btn_end_job, "field 'btnEndJob'", AppCompatButton.class);
    view2131361913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.completedStatus = Utils.findRequiredViewAsType(source, R.id.completed_status, "field 'completedStatus'", LinearLayout.class);
    target.newOrderLayout = Utils.findRequiredViewAsType(source, R.id.newOrderLayout, "field 'newOrderLayout'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", FrameLayout.class);
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", RelativeLayout.class);
    target.tvShortAddressPickup = Utils.findRequiredViewAsType(source, R.id.tv_short_address_pickup, "field 'tvShortAddressPickup'", AppCompatTextView.class);
    target.tvPickupAddress = Utils.findRequiredViewAsType(source, R.id.tv_pickup_address, "field 'tvPickupAddress'", AppCompatTextView.class);
    target.selectPickupLayout = Utils.findRequiredViewAsType(source, R.id.select_pickup_layout, "field 'selectPickupLayout'", LinearLayout.class);
    target.tvShortAddressDes = Utils.findRequiredViewAsType(source, R.id.tv_short_address_des, "field 'tvShortAddressDes'", AppCompatTextView.class);
    target.tvDropAddress = Utils.findRequiredViewAsType(source, R.id.tv_drop_address, "field 'tvDropAddress'", AppCompatTextView.class);
    target.selectDestinationLayout = Utils.findRequiredViewAsType(source, R.id.select_destination_layout, "field 'selectDestinationLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cd_item, "field 'cdItem' and method 'onViewClicked'");
    target.cdItem = Utils.castView(view, R.id.cd_item, "field 'cdItem'", CardView.class);
    view2131361934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.foodLayout = Utils.findRequiredViewAsType(source, R.id.food_layout, "field 'foodLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing this.target, so the local can still be used below
    // while any later call sees null and throws IllegalStateException.
    FoodOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null means the activity no longer holds references to these views
    // once the hierarchy goes away.
    target.mToolbar = null;
    target.txtName = null;
    target.txtNameVal = null;
    target.txtDate = null;
    target.txtOrderId = null;
    target.txtOrderIdVal = null;
    target.txtTotal = null;
    target.btnAccept = null;
    target.tvCounts = null;
    target.btnReject = null;
    target.acceptLayout = null;
    target.btnEndJob = null;
    target.completedStatus = null;
    target.newOrderLayout = null;
    target.topLayout = null;
    target.parantLayout = null;
    target.tvShortAddressPickup = null;
    target.tvPickupAddress = null;
    target.selectPickupLayout = null;
    target.tvShortAddressDes = null;
    target.tvDropAddress = null;
    target.selectDestinationLayout = null;
    target.cdItem = null;
    target.shimmerViewContainer = null;
    target.foodLayout = null;

    // Listeners are removed through the stored views, not through target's fields, because those
    // fields were just set to null.
    view2131361901.setOnClickListener(null);
    view2131361901 = null;
    view2131361908.setOnClickListener(null);
    view2131361908 = null;
    view2131361913.setOnClickListener(null);
    view2131361913 = null;
    view2131361934.setOnClickListener(null);
    view2131361934 = null;
  }
}
