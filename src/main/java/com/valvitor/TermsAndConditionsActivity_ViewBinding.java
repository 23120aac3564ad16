/*
 * Binds the toolbar view of TermsAndConditionsActivity into its field and clears it again when
 * unbind is called.
 */
package com.valvitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TermsAndConditionsActivity_ViewBinding implements Unbinder {
  private TermsAndConditionsActivity target;

  @UiThread
  public TermsAndConditionsActivity_ViewBinding(TermsAndConditionsActivity target) {
    // Looks the toolbar up from the window's decor view, so the layout must already be set or the
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsAndConditionsActivity_ViewBinding(TermsAndConditionsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsAndConditionsActivity target = this.target;
    // A second unbind throws, because target is nulled below after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
