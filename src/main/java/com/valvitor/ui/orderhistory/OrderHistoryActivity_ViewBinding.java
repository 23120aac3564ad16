/*
 * Connects the activity's view fields to views found by id under a root view and later clears
 * them. The one-argument constructor uses the window's decor view as that root. Every lookup is
 * required and typed, so a missing id or a view of the wrong type throws an exception naming the
 * field. unbind nulls all ten fields and may run only once.
 */
package com.valvitor.ui.orderhistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvitor.R;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
  private OrderHistoryActivity target;

  @UiThread
  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
    // Using the decor view means the content view must already be set, or the lookups find
    // nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target, View source) {
    // Kept so that unbind can reach the same activity, and nulled there to mark the binding as
    // cleared.
    this.target = target;

    // The quoted description only feeds the error message raised when the view is missing or has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", AppCompatTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", AppCompatTextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.billAmt = Utils.findRequiredViewAsType(source, R.id.bill_amt, "field 'billAmt'", AppCompatTextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", AppCompatTextView.class);
    target.historyTitle = Utils.findRequiredViewAsType(source, R.id.history_title, "field 'historyTitle'", AppCompatTextView.class);
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryActivity target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.toolbar = null;
    target.name = null;
    target.status = null;
    target.date = null;
    target.cardView = null;
    target.recyclerView = null;
    target.billAmt = null;
    target.order = null;
    target.historyTitle = null;
    target.parantLayout = null;
  }
}
