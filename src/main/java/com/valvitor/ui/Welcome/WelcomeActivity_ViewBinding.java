/*
 * Connects WelcomeActivity's annotated fields and click method to views found under a root view,
 * and undoes this on unbind. The constructor casts each required view into its field and gives the
 * two clickable views debouncing listeners that forward to onViewClicked. It keeps those two views
 * so unbind can clear their listeners. unbind works only once, because it nulls target first and a
 * second call then throws.
 */
package com.valvitor.ui.Welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View view2131361909;

  private View view2131362085;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // The window's decor view is used as the root, so the activity's content must already be set;
    // WelcomeActivity binds only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'onViewClicked'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", AppCompatButton.class);
    view2131361909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_flag, "field 'ivImgFlag' and method 'onViewClicked'");
    target.ivImgFlag = Utils.castView(view, R.id.iv_img_flag, "field 'ivImgFlag'", CircleImageView.class);
    view2131362085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSignIn = null;
    target.ivImgFlag = null;
    target.topLayout = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through the
    // captured target.
    view2131361909.setOnClickListener(null);
    view2131361909 = null;
    view2131362085.setOnClickListener(null);
    view2131362085 = null;
  }
}
