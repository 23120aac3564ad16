/*
 * ButterKnife binding for OurOrdersFragment. The constructor looks up each required view in
 * source, stores it in the fragment's field and attaches debouncing click listeners. The nav icon
 * and the three tab radio buttons call onViewClicked(View); switchBtn calls the no-argument
 * onViewClicked(). The clicked views are also kept here so unbind can detach their listeners.
 * unbind nulls the fragment's fields and the listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.valvitor.ui.OurOrders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.R;

public class OurOrdersFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used as the marker that bindings are already cleared.
   */
  private OurOrdersFragment target;

  private View view2131362087;

  private View view2131624245;

  private View view2131624246;

  private View view2131624247;

  private View view2131362301;

  @UiThread
  public OurOrdersFragment_ViewBinding(final OurOrdersFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in source, with the quoted description in the
    // message; castView throws the same way when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_open_nav, "field 'ivOpenNav' and method 'onViewClicked'");
    target.ivOpenNav = Utils.castView(view, R.id.iv_open_nav, "field 'ivOpenNav'", AppCompatImageView.class);
    view2131362087 = view;
    // DebouncingOnClickListener drops further clicks on bound views until the main thread has
    // handled the first, so a double tap calls the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.topLay = Utils.findRequiredViewAsType(source, R.id.top_lay, "field 'topLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.radio_new_orders, "field 'radioNewOrders' and method 'onViewClicked'");
    target.radioNewOrders = Utils.castView(view, R.id.radio_new_orders, "field 'radioNewOrders'", RadioButton.class);
    view2131624245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_ongoing_orders, "field 'radioOngoingOrders' and method 'onViewClicked'");
    target.radioOngoingOrders = Utils.castView(view, R.id.radio_ongoing_orders, "field 'radioOngoingOrders'", RadioButton.class);
    view2131624246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_past_orders, "field 'radioPastOrders' and method 'onViewClicked'");
    target.radioPastOrders = Utils.castView(view, R.id.radio_past_orders, "field 'radioPastOrders'", RadioButton.class);
    view2131624247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", LinearLayout.class);
    // switchBtn gets no field, only a listener, and calls the no-argument onViewClicked rather
    // than the View overload.
    view = Utils.findRequiredView(source, R.id.switchBtn, "method 'onViewClicked'");
    view2131362301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OurOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.ivOpenNav = null;
    target.toolbarTitle = null;
    target.topLay = null;
    target.radioNewOrders = null;
    target.radioOngoingOrders = null;
    target.radioPastOrders = null;
    target.parantLayout = null;

    // Removing the listeners drops the views' references back to the fragment through target.
    view2131362087.setOnClickListener(null);
    view2131362087 = null;
    view2131624245.setOnClickListener(null);
    view2131624245 = null;
    view2131624246.setOnClickListener(null);
    view2131624246 = null;
    view2131624247.setOnClickListener(null);
    view2131624247 = null;
    view2131362301.setOnClickListener(null);
    view2131362301 = null;
  }
}
