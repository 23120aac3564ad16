/*
 * Wires a NewOrdersDetailsFragment to its inflated layout. The constructor looks up every view the
 * fragment uses by id and stores it in the matching fragment field. It also attaches click
 * listeners to six of them (call, static map, accept, reject, cancel and chat) that forward to the
 * fragment's handlers. The clickable views are also kept in this binding's own fields, so that
 * unbind can detach their listeners after clearing the fragment's references. One binding serves
 * one fragment view: unbind must run at most once, and the fragment's fields are set only between
 * construction and unbind.
 */
package com.valvitor.ui.OurOrders.NewOrderDetails;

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

public class NewOrdersDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is nulled at the start of unbind, which is how a repeated unbind
   * is caught.
   */
  private NewOrdersDetailsFragment target;

  /**
   * Each of the six View fields holds one clickable view so unbind can remove its listener. They
   * are set in the order btnCall, static_map, btnAccept, btnReject, btnCancel, btnChat.
   */
  private View view2131361902;

  private View view2131362292;

  private View view2131361901;

  private View view2131361903;

  private View view2131361908;

  private View view2131361904;

  @UiThread
  public NewOrdersDetailsFragment_ViewBinding(final NewOrdersDetailsFragment target, View source) {
    this.target = target;

    // A reused scratch variable. Each clickable view is found once as a plain View, then cast for
    // the fragment field and kept for its listener.
    View view;
    // Each required lookup throws if the layout lacks the id or the view is not of the given
    // class. A layout change that drops or retypes one of these views therefore fails here, when
    // the view is created.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", AppCompatTextView.class);
    target.txtNameVal = Utils.findRequiredViewAsType(source, R.id.txtNameVal, "field 'txtNameVal'", AppCompatTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", AppCompatTextView.class);
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txtOrderId, "field 'txtOrderId'", AppCompatTextView.class);
    target.txtOrderIdVal = Utils.findRequiredViewAsType(source, R.id.txtOrderIdVal, "field 'txtOrderIdVal'", AppCompatTextView.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.orderLayout, "field 'orderLayout'", LinearLayout.class);
    target.callImage = Utils.findRequiredViewAsType(source, R.id.call_image, "field 'callImage'", AppCompatImageView.class);
    target.txtMobileNo = Utils.findRequiredViewAsType(source, R.id.txtMobileNo, "field 'txtMobileNo'", AppCompatTextView.class);
    // The description names both the field and the handler, so a missing view's error shows what
    // depends on it.
    view = Utils.findRequiredView(source, R.id.btnCall, "field 'btnCall' and method 'onCallViewClicked'");
    target.btnCall = Utils.castView(view, R.id.btnCall, "field 'btnCall'", AppCompatButton.class);
    view2131361902 = view;
    // ButterKnife's DebouncingOnClickListener ignores further taps until the main thread has
    // processed the previous one, so a quick double tap reaches onCallViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The call button has its own handler that takes no arguments, unlike the shared
        // onViewClicked(View).
        target.onCallViewClicked();
      }
    });
    target.callCustomer = Utils.findRequiredViewAsType(source, R.id.callCustomer, "field 'callCustomer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.static_map, "field 'staticMap' and method 'onViewClicked'");
    target.staticMap = Utils.castView(view, R.id.static_map, "field 'staticMap'", AppCompatImageView.class);
    view2131362292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The static map, accept, reject and chat views all go to onViewClicked(View) and pass the
        // tapped view. That view is the only thing that tells these four apart in the handler.
        target.onViewClicked(p0);
      }
    });
    target.mapLocation = Utils.findRequiredViewAsType(source, R.id.mapLocation, "field 'mapLocation'", AppCompatImageView.class);
    target.txtLoaction = Utils.findRequiredViewAsType(source, R.id.txtLoaction, "field 'txtLoaction'", AppCompatTextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", AppCompatTextView.class);
    target.printInvoice = Utils.findRequiredViewAsType(source, R.id.print_invoice, "field 'printInvoice'", RelativeLayout.class);
    target.subText = Utils.findRequiredViewAsType(source, R.id.subText, "field 'subText'", AppCompatTextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.txtSub, "field 'txtSub'", AppCompatTextView.class);
    target.Tax = Utils.findRequiredViewAsType(source, R.id.Tax, "field 'Tax'", AppCompatTextView.class);
    target.txtTax = Utils.findRequiredViewAsType(source, R.id.txtTax, "field 'txtTax'", AppCompatTextView.class);
    target.Tot = Utils.findRequiredViewAsType(source, R.id.Tot, "field 'Tot'", AppCompatTextView.class);
    target.totTot = Utils.findRequiredViewAsType(source, R.id.totTot, "field 'totTot'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onViewClicked'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", AppCompatButton.class);
    // Same pattern as btnCall: the raw view is kept in view2131361901 so unbind can reach it.
    view2131361901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReject, "field 'btnReject' and method 'onViewClicked'");
    target.btnReject = Utils.castView(view, R.id.btnReject, "field 'btnReject'", AppCompatButton.class);
    view2131361908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtItem = Utils.findRequiredViewAsType(source, R.id.txtItem, "field 'txtItem'", AppCompatTextView.class);
    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemRecyclerView, "field 'itemRecyclerView'", RecyclerView.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
    target.statusSpinner = Utils.findRequiredViewAsType(source, R.id.statusSpinner, "field 'statusSpinner'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", AppCompatButton.class);
    view2131361903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // btnCancel calls the no-argument onViewClicked overload, so its handler does not receive
        // the tapped view.
        target.onViewClicked();
      }
    });
    target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinnerLayout, "field 'spinnerLayout'", LinearLayout.class);
    target.qtyLayout = Utils.findRequiredViewAsType(source, R.id.qtyLayout, "field 'qtyLayout'", LinearLayout.class);
    // aboveView and belowView are kept as plain View with no cast, so any view type in the layout
    // satisfies them.
    target.aboveView = Utils.findRequiredView(source, R.id.aboveView, "field 'aboveView'");
    target.belowView = Utils.findRequiredView(source, R.id.belowView, "field 'belowView'");
    view = Utils.findRequiredView(source, R.id.btnChat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.btnChat, "field 'btnChat'", AppCompatButton.class);
    view2131361904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run in order, so a failure at this point leaves the earlier fields and listeners
    // already set on the fragment and its views.
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrdersDetailsFragment target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the binding no longer points at the fragment even if a
    // later step throws.
    this.target = null;

    // After these writes, any fragment code that reads a view field sees null. Handlers must not
    // run against these fields once unbind has happened.
    target.txtName = null;
    target.txtNameVal = null;
    target.txtDate = null;
    target.txtOrderId = null;
    target.txtOrderIdVal = null;
    target.orderLayout = null;
    target.callImage = null;
    target.txtMobileNo = null;
    target.btnCall = null;
    target.callCustomer = null;
    target.staticMap = null;
    target.mapLocation = null;
    target.txtLoaction = null;
    target.txtAddress = null;
    target.printInvoice = null;
    target.subText = null;
    target.txtSub = null;
    target.Tax = null;
    target.txtTax = null;
    target.Tot = null;
    target.totTot = null;
    target.btnAccept = null;
    target.btnReject = null;
    target.txtItem = null;
    target.itemRecyclerView = null;
    target.btnLayout = null;
    target.statusSpinner = null;
    target.btnCancel = null;
    target.spinnerLayout = null;
    target.qtyLayout = null;
    target.aboveView = null;
    target.belowView = null;
    target.btnChat = null;
    target.parantLayout = null;

    // Listeners are removed before the views are forgotten. Each anonymous listener captures
    // target, so leaving one attached would keep the fragment reachable from its view.
    view2131361902.setOnClickListener(null);
    view2131361902 = null;
    view2131362292.setOnClickListener(null);
    view2131362292 = null;
    view2131361901.setOnClickListener(null);
    view2131361901 = null;
    view2131361908.setOnClickListener(null);
    view2131361908 = null;
    view2131361903.setOnClickListener(null);
    view2131361903 = null;
    // This list must cover all six views the constructor stored. A new clickable binding needs its
    // own field and a matching pair of lines here, or its listener stays attached.
    view2131361904.setOnClickListener(null);
    view2131361904 = null;
  }
}
