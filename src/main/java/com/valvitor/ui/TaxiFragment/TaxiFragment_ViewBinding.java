/*
 * ButterKnife binding for TaxiFragment. The constructor looks up views in source, assigns four of
 * them to fragment fields, and sends clicks on three views to the single onViewClicked handler,
 * which has to tell them apart by the view passed in. unbind reverses this exactly once: it nulls
 * the fields, removes the listeners and drops its own references. A second call throws
 * IllegalStateException.
 */
package com.valvitor.ui.TaxiFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.R;

public class TaxiFragment_ViewBinding implements Unbinder {
  private TaxiFragment target;

  /**
   * Each of these three fields holds a clicked view, so unbind can remove its listener later.
   */
  private View view7f0a0127;

  private View view7f0a01fd;

  private View view7f0a0123;

  @UiThread
  public TaxiFragment_ViewBinding(final TaxiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type; the quoted text is used in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.topLay = Utils.findRequiredViewAsType(source, R.id.top_lay, "field 'topLay'", RelativeLayout.class);
    // This view serves as both a field and a click source, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.iv_open_nav, "field 'ivOpenNav' and method 'onViewClicked'");
    target.ivOpenNav = Utils.castView(view, R.id.iv_open_nav, "field 'ivOpenNav'", AppCompatImageView.class);
    view7f0a0127 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the next frame, so a fast
    // double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", RelativeLayout.class);
    // switchBtn is bound only for clicks and gets no fragment field.
    view = Utils.findRequiredView(source, R.id.switchBtn, "method 'onViewClicked'");
    view7f0a01fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The current-location view is also bound only for clicks and sends them to the same handler.
    view = Utils.findRequiredView(source, R.id.iv_current_location, "method 'onViewClicked'");
    view7f0a0123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    target.toolbarTitle = null;
    target.topLay = null;
    target.ivOpenNav = null;
    target.parantLayout = null;

    // Removing the listeners stops the anonymous classes from holding the fragment after unbind.
    view7f0a0127.setOnClickListener(null);
    view7f0a0127 = null;
    view7f0a01fd.setOnClickListener(null);
    view7f0a01fd = null;
    view7f0a0123.setOnClickListener(null);
    view7f0a0123 = null;
  }
}
