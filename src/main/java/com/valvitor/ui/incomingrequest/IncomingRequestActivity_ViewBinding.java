/*
 * Connects the views of an IncomingRequestActivity's layout to the activity's fields and sends
 * taps on the accept and reject buttons to the activity's onViewClicked. The constructor looks up
 * each view by id and casts it to the field's type, failing if a view is missing. unbind later
 * nulls those fields and removes both click listeners, and it may only be called once per binding.
 */
package com.valvitor.ui.incomingrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvitor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IncomingRequestActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private IncomingRequestActivity target;

  /**
   * The accept button view, kept so unbind can remove its click listener.
   */
  private View view2131361901;

  /**
   * The reject button view, kept for the same reason.
   */
  private View view2131361908;

  @UiThread
  public IncomingRequestActivity_ViewBinding(IncomingRequestActivity target) {
    // Binds against the activity's whole window decor view, so the activity's content must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomingRequestActivity_ViewBinding(final IncomingRequestActivity target, View source) {
    this.target = target;

    // Reused for the two buttons: each is first found as a plain View and then cast, so the same
    // instance receives both the field and the listener.
    View view;
    target.mapImg = Utils.findRequiredViewAsType(source, R.id.mapImg, "field 'mapImg'", AppCompatImageView.class);
    target.deiverImg = Utils.findRequiredViewAsType(source, R.id.deiverImg, "field 'deiverImg'", CircleImageView.class);
    target.txtDriverName = Utils.findRequiredViewAsType(source, R.id.txtDriverName, "field 'txtDriverName'", AppCompatTextView.class);
    target.driverRating = Utils.findRequiredViewAsType(source, R.id.driverRating, "field 'driverRating'", AppCompatImageView.class);
    target.txtRating = Utils.findRequiredViewAsType(source, R.id.txtRating, "field 'txtRating'", AppCompatTextView.class);
    target.pickUp = Utils.findRequiredViewAsType(source, R.id.pickUp, "field 'pickUp'", AppCompatTextView.class);
    target.txtPickUpLoc = Utils.findRequiredViewAsType(source, R.id.txtPickUpLoc, "field 'txtPickUpLoc'", AppCompatTextView.class);
    target.drop = Utils.findRequiredViewAsType(source, R.id.drop, "field 'drop'", AppCompatTextView.class);
    target.txtDropLoc = Utils.findRequiredViewAsType(source, R.id.txtDropLoc, "field 'txtDropLoc'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onViewClicked'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", AppCompatButton.class);
    view2131361901 = view;
    // Both buttons call the same onViewClicked, so the activity must tell them apart by the
    // clicked view. The debouncing listener ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCounts = Utils.findRequiredViewAsType(source, R.id.tv_counts, "field 'tvCounts'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnReject, "field 'btnReject' and method 'onViewClicked'");
    target.btnReject = Utils.castView(view, R.id.btnReject, "field 'btnReject'", AppCompatButton.class);
    view2131361908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // thumbnail and view1 need no specific class, so they are bound as plain View with no cast.
    target.thumbnail = Utils.findRequiredView(source, R.id.thumbnail, "field 'thumbnail'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomingRequestActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapImg = null;
    target.deiverImg = null;
    target.txtDriverName = null;
    target.driverRating = null;
    target.txtRating = null;
    target.pickUp = null;
    target.txtPickUpLoc = null;
    target.drop = null;
    target.txtDropLoc = null;
    target.btnAccept = null;
    target.tvCounts = null;
    target.btnReject = null;
    target.thumbnail = null;
    target.view1 = null;
    target.shimmerViewContainer = null;
    target.scrollView = null;
    target.parantLayout = null;

    // The listeners are removed so the button views no longer hold the activity through the
    // anonymous listener classes.
    view2131361901.setOnClickListener(null);
    view2131361901 = null;
    view2131361908.setOnClickListener(null);
    view2131361908 = null;
  }
}
