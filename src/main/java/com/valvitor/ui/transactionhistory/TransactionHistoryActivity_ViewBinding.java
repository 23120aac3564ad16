/*
 * Looks up the toolbar, the ShimmerRecyclerView and the no-data text by id and stores them in the
 * activity's fields, then clears them again in unbind. Each lookup is required, so a layout
 * missing one of these ids, or holding a different view type there, makes construction fail
 * instead of leaving a null field.
 */
package com.valvitor.ui.transactionhistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.valvitor.R;

public class TransactionHistoryActivity_ViewBinding implements Unbinder {
  private TransactionHistoryActivity target;

  @UiThread
  public TransactionHistoryActivity_ViewBinding(TransactionHistoryActivity target) {
    // Without an explicit source view, the window's decor view is searched, which holds the whole
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionHistoryActivity_ViewBinding(TransactionHistoryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvPayoutHistory = Utils.findRequiredViewAsType(source, R.id.rv_payout_history, "field 'rvPayoutHistory'", ShimmerRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionHistoryActivity target = this.target;
    // Unbinding works once; a second call finds target already cleared and throws
    // IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.rvPayoutHistory = null;
    target.tvNoData = null;
  }
}
