/*
 * ButterKnife binder for SigninActivity. Its constructor looks up each bound view in the given
 * source, assigns it to the activity's fields, and wires the sign-in button and register text to
 * onViewClicked through debounced listeners. It keeps the target and both clicked views, so unbind
 * can clear the fields and detach the listeners exactly once.
 */
package com.valvitor.ui.Signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.R;

public class SigninActivity_ViewBinding implements Unbinder {
  private SigninActivity target;

  private View view2131230892;

  private View view2131230893;

  @UiThread
  public SigninActivity_ViewBinding(SigninActivity target) {
    // With no source given, the window's decor view is searched, which covers the layout that
    // SigninActivity sets before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SigninActivity_ViewBinding(final SigninActivity target, View source) {
    this.target = target;

    View view;
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", RelativeLayout.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", AppCompatEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", AppCompatEditText.class);
    // findRequiredView fails when the id is absent, naming the field and method in its message.
    // The view is found untyped first, so one lookup serves both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_signin, "field 'btnSignin' and method 'onViewClicked'");
    target.btnSignin = Utils.castView(view, R.id.btn_signin, "field 'btnSignin'", AppCompatButton.class);
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", AppCompatTextView.class);
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SigninActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parantLayout = null;
    target.etPhoneNumber = null;
    target.etPassword = null;
    target.btnSignin = null;
    target.tvRegister = null;

    // Listeners are removed so the kept views no longer call onViewClicked on an activity whose
    // fields are now null.
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
  }
}
