/*
 * Binds InboxActivity's views by id and routes taps on the back, call and send buttons to
 * onViewClicked. The constructor looks up each required view and casts it to its field's type. It
 * also keeps the three clickable views so that unbind can remove their listeners. unbind may run
 * only once: it clears the target, nulls every bound field and detaches the listeners, and a
 * second call throws.
 */
package com.valvitor.ui.inbox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InboxActivity_ViewBinding implements Unbinder {
  private InboxActivity target;

  /**
   * Holds the back button so its listener can be removed in unbind; the next two fields do the
   * same for the call and send buttons.
   */
  private View view2131362080;

  private View view2131362082;

  private View view2131362091;

  @UiThread
  public InboxActivity_ViewBinding(InboxActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InboxActivity_ViewBinding(final InboxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing from the
    // layout, so the layout and these bindings must stay in step.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view2131362080 = view;
    // The debouncing listener suppresses repeat taps that arrive in quick succession, so one burst
    // of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", AppCompatImageView.class);
    view2131362082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.etSendMessage = Utils.findRequiredViewAsType(source, R.id.et_send_message, "field 'etSendMessage'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'onViewClicked'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", AppCompatImageView.class);
    view2131362091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvReqId = Utils.findRequiredViewAsType(source, R.id.tv_req_id, "field 'tvReqId'", AppCompatTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    InboxActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivCall = null;
    target.appBarLayout = null;
    target.etSendMessage = null;
    target.ivSend = null;
    target.bottomLayout = null;
    target.rvChat = null;
    target.imgProfile = null;
    target.tvName = null;
    target.tvReqId = null;

    // The kept views lose their listeners, so later taps no longer call into the activity.
    view2131362080.setOnClickListener(null);
    view2131362080 = null;
    view2131362082.setOnClickListener(null);
    view2131362082 = null;
    view2131362091.setOnClickListener(null);
    view2131362091 = null;
  }
}
