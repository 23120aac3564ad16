/*
 * Connects each annotated field of TaxiCashActivity to its view and routes taps on both buttons to
 * onViewClicked; unbind later clears all of it. Every lookup is required, so a missing id or a
 * view of the wrong type throws at bind time, naming the field. The two button views are also kept
 * in fields of this class, so unbind can remove their listeners after the activity's references
 * are nulled. Binding must run after setContentView, because the views are found under the
 * window's decor view.
 */
package com.valvitor.ui.TaxiCashActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.valvitor.R;

public class TaxiCashActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a second unbind is detected.
   */
  private TaxiCashActivity target;

  /**
   * Kept separately from target.btnCollectCash so its listener can still be removed after that
   * field is cleared.
   */
  private View btnCollectCashView;

  private View btnSubmitView;

  @UiThread
  public TaxiCashActivity_ViewBinding(TaxiCashActivity target) {
    // Uses the window's decor view as the root of every lookup, so the whole content layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaxiCashActivity_ViewBinding(final TaxiCashActivity target, View source) {
    this.target = target;

    // Holds each clickable view temporarily, between finding it and attaching its listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTotalFare = Utils.findRequiredViewAsType(source, R.id.txtTotalFare, "field 'txtTotalFare'", AppCompatTextView.class);
    target.txtTotalDistance = Utils.findRequiredViewAsType(source, R.id.txtTotalDistance, "field 'txtTotalDistance'", AppCompatTextView.class);
    target.layoutDistance = Utils.findRequiredViewAsType(source, R.id.layoutDistance, "field 'layoutDistance'", LinearLayout.class);
    target.imgDot = Utils.findRequiredViewAsType(source, R.id.imgDot, "field 'imgDot'", AppCompatImageView.class);
    target.imgLoc = Utils.findRequiredViewAsType(source, R.id.imgLoc, "field 'imgLoc'", AppCompatImageView.class);
    target.pickUpLoc = Utils.findRequiredViewAsType(source, R.id.pickUpLoc, "field 'pickUpLoc'", AppCompatTextView.class);
    target.txtPickUpLoc = Utils.findRequiredViewAsType(source, R.id.txtPickUpLoc, "field 'txtPickUpLoc'", AppCompatTextView.class);
    target.delivLoc = Utils.findRequiredViewAsType(source, R.id.delivLoc, "field 'delivLoc'", AppCompatTextView.class);
    target.txtDelivLoc = Utils.findRequiredViewAsType(source, R.id.txtDelivLoc, "field 'txtDelivLoc'", AppCompatTextView.class);
    target.txtRideFare = Utils.findRequiredViewAsType(source, R.id.txtRideFare, "field 'txtRideFare'", AppCompatTextView.class);
    target.txtTaxes = Utils.findRequiredViewAsType(source, R.id.txtTaxes, "field 'txtTaxes'", AppCompatTextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", AppCompatTextView.class);
    target.collectCashLayout = Utils.findRequiredViewAsType(source, R.id.collectCashLayout, "field 'collectCashLayout'", ScrollView.class);
    target.txtReview = Utils.findRequiredViewAsType(source, R.id.txtReview, "field 'txtReview'", AppCompatTextView.class);
    target.userRating = Utils.findRequiredViewAsType(source, R.id.userRating, "field 'userRating'", RatingBar.class);
    target.reviewLayout = Utils.findRequiredViewAsType(source, R.id.reviewLayout, "field 'reviewLayout'", LinearLayout.class);
    // The button is found as a plain View first, so the same reference can be cast into the field,
    // stored here and given a listener.
    view = Utils.findRequiredView(source, R.id.btnCollectCash, "field 'btnCollectCash' and method 'onViewClicked'");
    target.btnCollectCash = Utils.castView(view, R.id.btnCollectCash, "field 'btnCollectCash'", AppCompatButton.class);
    btnCollectCashView = view;
    // ButterKnife's DebouncingOnClickListener ignores taps until the current one has been handled
    // on the main thread, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rippleCashCollect = Utils.findRequiredViewAsType(source, R.id.rippleCashCollect, "field 'rippleCashCollect'", MaterialRippleLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", AppCompatButton.class);
    btnSubmitView = view;
    // Submit gets the same debounced routing. Because the debounce flag is shared by all such
    // listeners, collect-cash and submit cannot both fire from taps in the same moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rippleSubmit = Utils.findRequiredViewAsType(source, R.id.rippleSubmit, "field 'rippleSubmit'", MaterialRippleLayout.class);
    target.etComments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'etComments'", AppCompatEditText.class);
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiCashActivity target = this.target;
    // Calling unbind twice is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTotalFare = null;
    target.txtTotalDistance = null;
    target.layoutDistance = null;
    target.imgDot = null;
    target.imgLoc = null;
    target.pickUpLoc = null;
    target.txtPickUpLoc = null;
    target.delivLoc = null;
    target.txtDelivLoc = null;
    target.txtRideFare = null;
    target.txtTaxes = null;
    target.txtTotal = null;
    target.collectCashLayout = null;
    target.txtReview = null;
    target.userRating = null;
    target.reviewLayout = null;
    target.btnCollectCash = null;
    target.rippleCashCollect = null;
    target.btnSubmit = null;
    target.rippleSubmit = null;
    target.etComments = null;
    target.parantLayout = null;

    // Removes the listeners so the button views no longer hold a reference back to the activity
    // through the listener's captured target.
    btnCollectCashView.setOnClickListener(null);
    btnCollectCashView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
