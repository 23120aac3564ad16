/*
 * Finds PayoutsActivity's toolbar, its three total text views and their three frame layouts in a
 * root view, and assigns them to its fields; unbind clears them again. The one-argument
 * constructor uses the window's decor view as that root, so the content view must already be set
 * when it runs.
 */
package com.valvitor.ui.payouts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvitor.R;

public class PayoutsActivity_ViewBinding implements Unbinder {
  private PayoutsActivity target;

  @UiThread
  public PayoutsActivity_ViewBinding(PayoutsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayoutsActivity_ViewBinding(PayoutsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // name is put into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTotalEarnings = Utils.findRequiredViewAsType(source, R.id.tv_total_earnings, "field 'tvTotalEarnings'", AppCompatTextView.class);
    target.totalEarningsLayout = Utils.findRequiredViewAsType(source, R.id.totalEarnings_layout, "field 'totalEarningsLayout'", FrameLayout.class);
    target.tvTotalEarned = Utils.findRequiredViewAsType(source, R.id.tv_total_earned, "field 'tvTotalEarned'", AppCompatTextView.class);
    target.totalEarnedLayout = Utils.findRequiredViewAsType(source, R.id.totalEarned_layout, "field 'totalEarnedLayout'", FrameLayout.class);
    target.tvTotalPending = Utils.findRequiredViewAsType(source, R.id.tv_total_pending, "field 'tvTotalPending'", AppCompatTextView.class);
    target.totalPendingLayout = Utils.findRequiredViewAsType(source, R.id.total_pending_layout, "field 'totalPendingLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayoutsActivity target = this.target;
    // A second unbind throws rather than passing silently, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views once unbinding is
    // done.
    target.toolbar = null;
    target.tvTotalEarnings = null;
    target.totalEarningsLayout = null;
    target.tvTotalEarned = null;
    target.totalEarnedLayout = null;
    target.tvTotalPending = null;
    target.totalPendingLayout = null;
  }
}
