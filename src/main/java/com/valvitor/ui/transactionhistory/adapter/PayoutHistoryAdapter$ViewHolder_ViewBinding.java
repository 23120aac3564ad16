/*
 * Binds the six views of one payout history row to its ViewHolder fields, searching within the row
 * view passed as source, and nulls the same six fields on unbind. Each id is required and cast to
 * the stated type, so a row layout lacking any of them fails when the holder is created. Unbind
 * may run only once; afterwards target is null and a repeated call throws IllegalStateException.
 */
package com.valvitor.ui.transactionhistory.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvitor.R;

public class PayoutHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayoutHistoryAdapter.ViewHolder target;

  @UiThread
  public PayoutHistoryAdapter$ViewHolder_ViewBinding(PayoutHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCabs = Utils.findRequiredViewAsType(source, R.id.iv_cabs, "field 'ivCabs'", AppCompatImageView.class);
    // The quoted field name is used in the error message when the view is missing or has the wrong
    // type.
    target.tvTransId = Utils.findRequiredViewAsType(source, R.id.tv_trans_id, "field 'tvTransId'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'centerLayout'", LinearLayout.class);
    target.tvRupees = Utils.findRequiredViewAsType(source, R.id.tv_rupees, "field 'tvRupees'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayoutHistoryAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The local copy keeps the holder reachable for the field clears below after this.target has
    // been set to null.
    this.target = null;

    target.ivCabs = null;
    target.tvTransId = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.centerLayout = null;
    target.tvRupees = null;
  }
}
