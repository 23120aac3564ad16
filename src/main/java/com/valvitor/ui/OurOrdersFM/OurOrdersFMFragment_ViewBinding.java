/*
 * Connects OurOrdersFMFragment to its inflated layout: the constructor finds each required view,
 * stores it in the matching field and routes clicks on the nav icon and the switch to
 * onViewClicked. unbind reverses all of this once, nulling the fields and removing the listeners;
 * a second call throws.
 */
package com.valvitor.ui.OurOrdersFM;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.R;

public class OurOrdersFMFragment_ViewBinding implements Unbinder {
  private OurOrdersFMFragment target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View view2131362087;

  private View view2131362301;

  @UiThread
  public OurOrdersFMFragment_ViewBinding(final OurOrdersFMFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is not in the layout, so a missing
    // view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_open_nav, "field 'ivOpenNav' and method 'onViewClicked'");
    target.ivOpenNav = Utils.castView(view, R.id.iv_open_nav, "field 'ivOpenNav'", AppCompatImageView.class);
    view2131362087 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switchBtn, "field 'switchBtn' and method 'onViewClicked'");
    target.switchBtn = Utils.castView(view, R.id.switchBtn, "field 'switchBtn'", SwitchCompat.class);
    view2131362301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topLay = Utils.findRequiredViewAsType(source, R.id.top_lay, "field 'topLay'", RelativeLayout.class);
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OurOrdersFMFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpenNav = null;
    target.toolbarTitle = null;
    target.switchBtn = null;
    target.topLay = null;
    target.parantLayout = null;

    view2131362087.setOnClickListener(null);
    view2131362087 = null;
    view2131362301.setOnClickListener(null);
    view2131362301 = null;
  }
}
