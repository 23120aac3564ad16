/*
 * Connects BeforeOrderHistory's four view fields to views found under a root view and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root, so the layout must already be set when binding runs.
 */
package com.valvitor.ui.beforeorderhistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvitor.R;

public class BeforeOrderHistory_ViewBinding implements Unbinder {
  private BeforeOrderHistory target;

  @UiThread
  public BeforeOrderHistory_ViewBinding(BeforeOrderHistory target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeforeOrderHistory_ViewBinding(BeforeOrderHistory target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent under source
    // or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeforeOrderHistory target = this.target;
    // A second unbind throws, because the first one clears target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbind.
    target.toolbar = null;
    target.recyclerview = null;
    target.title = null;
    target.parantLayout = null;
  }
}
