/*
 * A ButterKnife binding that finds each @BindView id of HandyTrackActivity in a view tree, casts
 * it and assigns it to the matching field, and clears all those fields in unbind. The activity's
 * ButterKnife.bind(this) call comes right after setContentView, so the layout is already inflated
 * when these lookups run. A binding is used once: it is created bound, and a second unbind is
 * refused.
 */
package com.valvitor.ui.handordertrack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvitor.R;

public class HandyTrackActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private HandyTrackActivity target;

  @UiThread
  public HandyTrackActivity_ViewBinding(HandyTrackActivity target) {
    // The window's decor view is the search root, so every id in the activity's content layout can
    // be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandyTrackActivity_ViewBinding(HandyTrackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException whose message names the field, such
    // as "field 'appbar'", when the id is missing from source or the view has another class.
    // Binding stops at the first such id, and later fields stay unassigned.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTrackingHeader = Utils.findRequiredViewAsType(source, R.id.txtTrackingHeader, "field 'txtTrackingHeader'", AppCompatTextView.class);
    target.txtorder = Utils.findRequiredViewAsType(source, R.id.txtorder, "field 'txtorder'", AppCompatTextView.class);
    target.txtorderId = Utils.findRequiredViewAsType(source, R.id.txtorderId, "field 'txtorderId'", AppCompatTextView.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.orderLayout, "field 'orderLayout'", RelativeLayout.class);
    target.txtTrackingOrder = Utils.findRequiredViewAsType(source, R.id.txtTrackingOrder, "field 'txtTrackingOrder'", AppCompatTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    target.providerName = Utils.findRequiredViewAsType(source, R.id.provider_name, "field 'providerName'", AppCompatTextView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'serviceName'", AppCompatTextView.class);
    target.mobNbr = Utils.findRequiredViewAsType(source, R.id.mob_nbr, "field 'mobNbr'", AppCompatTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", AppCompatTextView.class);
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'centerLayout'", LinearLayout.class);
    target.hr = Utils.findRequiredViewAsType(source, R.id.hr, "field 'hr'", AppCompatTextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.orderItemCardview = Utils.findRequiredViewAsType(source, R.id.order_item_cardview, "field 'orderItemCardview'", CardView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", AppCompatTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", AppCompatTextView.class);
    target.billAmt = Utils.findRequiredViewAsType(source, R.id.bill_amt, "field 'billAmt'", AppCompatTextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    // parant_layout is the anchor that failure() later hands to the snackbar, so it must exist in
    // the layout like every other id here.
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before the views are cleared, so a
    // second unbind throws instead of clearing again.
    HandyTrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the view tree. After this, code
    // that reads these fields, such as sucessStatus, would get null.
    target.appbar = null;
    target.toolbar = null;
    target.txtTrackingHeader = null;
    target.txtorder = null;
    target.txtorderId = null;
    target.orderLayout = null;
    target.txtTrackingOrder = null;
    target.image = null;
    target.leftLayout = null;
    target.providerName = null;
    target.serviceName = null;
    target.mobNbr = null;
    target.price = null;
    target.centerLayout = null;
    target.hr = null;
    target.rightLayout = null;
    target.orderItemCardview = null;
    target.name = null;
    target.status = null;
    target.date = null;
    target.billAmt = null;
    target.cardView = null;
    target.parantLayout = null;
  }
}
