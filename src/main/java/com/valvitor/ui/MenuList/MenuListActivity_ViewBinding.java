/*
 * Connects MenuListActivity's fields and click handler to the views in its layout. The constructor
 * looks up each required view by id, assigns the typed field, and installs a debouncing click
 * listener that forwards to onbtnViewClicked. It keeps each clickable view so that unbind can
 * later detach the listeners and null every field. unbind may run only once, and after it the
 * binding holds no reference to the activity or its views.
 */
package com.valvitor.ui.MenuList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.R;

public class MenuListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also marks the binding as cleared.
   */
  private MenuListActivity target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners.
   */
  private View taxiLayoutView;
  private View engargoLayoutView;
  private View cargaLayoutView;
  private View comidaLayoutView;
  private View compraLayoutView;
  private View auydaLayoutView;
  private View motoLayoutView;

  @UiThread
  public MenuListActivity_ViewBinding(MenuListActivity target) {
    // Without an explicit root, the window's decor view is searched, so the whole content
    // hierarchy is in scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuListActivity_ViewBinding(final MenuListActivity target, View source) {
    this.target = target;

    // This one local is reused for each clickable view, so the same found view is both cast into
    // its field and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an AppCompatTextView.
    // The quoted text names the field in that error message.
    target.txtTaxi = Utils.findRequiredViewAsType(source, R.id.txtTaxi, "field 'txtTaxi'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.taxi_layout, "field 'taxiLayout' and method 'onbtnViewClicked'");
    // castView checks that the found view is a LinearLayout before it is assigned.
    target.taxiLayout = Utils.castView(view, R.id.taxi_layout, "field 'taxiLayout'", LinearLayout.class);
    taxiLayoutView = view;
    // The debouncing listener drops clicks that come in while an earlier click is still being
    // handled, then passes the view to onbtnViewClicked, whose switch reads its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtnViewClicked(p0);
      }
    });
    target.txtEncargo = Utils.findRequiredViewAsType(source, R.id.txtEncargo, "field 'txtEncargo'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.engargo_layout, "field 'engargoLayout' and method 'onbtnViewClicked'");
    target.engargoLayout = Utils.castView(view, R.id.engargo_layout, "field 'engargoLayout'", LinearLayout.class);
    engargoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtnViewClicked(p0);
      }
    });
    target.txtCarga = Utils.findRequiredViewAsType(source, R.id.txtCarga, "field 'txtCarga'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.carga_layout, "field 'cargaLayout' and method 'onbtnViewClicked'");
    target.cargaLayout = Utils.castView(view, R.id.carga_layout, "field 'cargaLayout'", LinearLayout.class);
    cargaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtnViewClicked(p0);
      }
    });
    target.txtComida = Utils.findRequiredViewAsType(source, R.id.txtComida, "field 'txtComida'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.comida_layout, "field 'comidaLayout' and method 'onbtnViewClicked'");
    target.comidaLayout = Utils.castView(view, R.id.comida_layout, "field 'comidaLayout'", LinearLayout.class);
    comidaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtnViewClicked(p0);
      }
    });
    target.txtCompra = Utils.findRequiredViewAsType(source, R.id.txtCompra, "field 'txtCompra'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.compra_layout, "field 'compraLayout' and method 'onbtnViewClicked'");
    target.compraLayout = Utils.castView(view, R.id.compra_layout, "field 'compraLayout'", LinearLayout.class);
    compraLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtnViewClicked(p0);
      }
    });
    target.txtAyuda = Utils.findRequiredViewAsType(source, R.id.txtAyuda, "field 'txtAyuda'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.auyda_layout, "field 'auydaLayout' and method 'onbtnViewClicked'");
    target.auydaLayout = Utils.castView(view, R.id.auyda_layout, "field 'auydaLayout'", LinearLayout.class);
    auydaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtnViewClicked(p0);
      }
    });
    // moto_layout is looked up only for its click. The activity has no field for it, so nothing is
    // assigned.
    view = Utils.findRequiredView(source, R.id.moto_layout, "method 'onbtnViewClicked'");
    motoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtnViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuListActivity target = this.target;
    // A second unbind throws IllegalStateException instead of touching state that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local before the field is nulled, so the lines below still reach
    // the activity while the binding itself releases it.
    this.target = null;

    target.txtTaxi = null;
    target.taxiLayout = null;
    target.txtEncargo = null;
    target.engargoLayout = null;
    target.txtCarga = null;
    target.cargaLayout = null;
    target.txtComida = null;
    target.comidaLayout = null;
    target.txtCompra = null;
    target.compraLayout = null;
    target.txtAyuda = null;
    target.auydaLayout = null;

    // The listeners are removed because each one captures the activity. Without this, the stored
    // views would keep a path back to it after unbinding.
    taxiLayoutView.setOnClickListener(null);
    taxiLayoutView = null;
    engargoLayoutView.setOnClickListener(null);
    engargoLayoutView = null;
    cargaLayoutView.setOnClickListener(null);
    cargaLayoutView = null;
    comidaLayoutView.setOnClickListener(null);
    comidaLayoutView = null;
    compraLayoutView.setOnClickListener(null);
    compraLayoutView = null;
    auydaLayoutView.setOnClickListener(null);
    auydaLayoutView = null;
    // moto_layout has no field to clear, so removing its listener and dropping the stored view is
    // all the cleanup it needs.
    motoLayoutView.setOnClickListener(null);
    motoLayoutView = null;
  }
}
