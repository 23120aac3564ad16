/*
 * Binds the StartRideActivity's layout views to its fields using ButterKnife and wires three of
 * them to the activity's onViewClicked handler. The constructor looks up every view by id and
 * casts it to the field's type. unbind reverses all of this: it nulls the fields and removes the
 * click listeners. The constructors are marked for the UI thread, and unbind may be called only
 * once per binding.
 */
package com.valvitor.ui.StartRide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StartRideActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private StartRideActivity target;

  /**
   * Clickable views are kept separately so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View viewImgCall;

  private View viewImgChat;

  private View viewBtnStart;

  @UiThread
  public StartRideActivity_ViewBinding(StartRideActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartRideActivity_ViewBinding(final StartRideActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from
    // source or the view has a different type.
    target.deiverImg = Utils.findRequiredViewAsType(source, R.id.deiverImg, "field 'deiverImg'", CircleImageView.class);
    target.txtDriverName = Utils.findRequiredViewAsType(source, R.id.txtDriverName, "field 'txtDriverName'", AppCompatTextView.class);
    target.driverRating = Utils.findRequiredViewAsType(source, R.id.driverRating, "field 'driverRating'", AppCompatImageView.class);
    target.txtRating = Utils.findRequiredViewAsType(source, R.id.txtRating, "field 'txtRating'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.imgCall, "field 'imgCall' and method 'onViewClicked'");
    target.imgCall = Utils.castView(view, R.id.imgCall, "field 'imgCall'", AppCompatImageView.class);
    viewImgCall = view;
    // The debouncing listener ignores clicks that arrive in rapid succession. All three clickable
    // views call the same onViewClicked, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgChat, "field 'imgChat' and method 'onViewClicked'");
    target.imgChat = Utils.castView(view, R.id.imgChat, "field 'imgChat'", AppCompatImageView.class);
    viewImgChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.driverLayout = Utils.findRequiredViewAsType(source, R.id.driverLayout, "field 'driverLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btnStart, "field 'btnStart'", AppCompatButton.class);
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.startRideLayout = Utils.findRequiredViewAsType(source, R.id.startRideLayout, "field 'startRideLayout'", RelativeLayout.class);
    target.rideLayout = Utils.findRequiredViewAsType(source, R.id.rideLayout, "field 'rideLayout'", RelativeLayout.class);
    target.tvDropAddress = Utils.findRequiredViewAsType(source, R.id.tv_drop_address, "field 'tvDropAddress'", AppCompatTextView.class);
    target.cardDrop = Utils.findRequiredViewAsType(source, R.id.card_drop, "field 'cardDrop'", CardView.class);
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartRideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.deiverImg = null;
    target.txtDriverName = null;
    target.driverRating = null;
    target.txtRating = null;
    target.imgCall = null;
    target.imgChat = null;
    target.rightLayout = null;
    target.driverLayout = null;
    target.btnStart = null;
    target.startRideLayout = null;
    target.rideLayout = null;
    target.tvDropAddress = null;
    target.cardDrop = null;
    target.parantLayout = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    viewImgCall.setOnClickListener(null);
    viewImgCall = null;
    viewImgChat.setOnClickListener(null);
    viewImgChat = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
  }
}
