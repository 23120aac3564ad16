/*
 * Binds the four views of one order row to a ViewHolder's fields by id and clears them on unbind,
 * the same way the activity binding does. Each lookup throws, naming the field, if the row lacks
 * the id or holds another view type.
 */
package com.valvitor.ui.orderhistory.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvitor.R;

public class OrderHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderHistoryAdapter.ViewHolder target;

  @UiThread
  public OrderHistoryAdapter$ViewHolder_ViewBinding(OrderHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The view with id image goes into the field circleImageView, and its type must be
    // AppCompatImageView.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'circleImageView'", AppCompatImageView.class);
    target.order_name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'order_name'", AppCompatTextView.class);
    target.price_details = Utils.findRequiredViewAsType(source, R.id.price_details, "field 'price_details'", AppCompatTextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds, and any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.circleImageView = null;
    target.order_name = null;
    target.price_details = null;
    target.quantity = null;
  }
}
