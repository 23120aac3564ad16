/*
 * ButterKnife binding for OrderTrackingMenu. The constructor looks up each annotated view in the
 * inflated layout, checks its type and assigns it to the fragment's field. The six row layouts
 * also get a click listener that forwards to onViewClicked. The binding keeps its own reference to
 * each clickable layout, so unbind can detach the listeners after the fragment's fields are
 * cleared. unbind may run only once: it nulls the target first, so a second call throws.
 */
package com.valvitor.ui.ordertrackingmenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.R;

public class OrderTrackingMenu_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that is already released.
   */
  private OrderTrackingMenu target;

  /**
   * Kept apart from the fragment's fields because unbind nulls those before it removes listeners.
   */
  private View taxiView;
  private View engargoView;
  private View cargaView;
  private View comidaView;
  private View compraView;
  private View auydaView;

  @UiThread
  public OrderTrackingMenu_ViewBinding(final OrderTrackingMenu target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted text names the field in that message.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", AppCompatTextView.class);
    target.txtTaxi = Utils.findRequiredViewAsType(source, R.id.txtTaxi, "field 'txtTaxi'", AppCompatTextView.class);
    // Looked up and cast in two steps, so the same view can be stored as a field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.taxi_layout, "field 'taxiLayout' and method 'onViewClicked'");
    target.taxiLayout = Utils.castView(view, R.id.taxi_layout, "field 'taxiLayout'", LinearLayout.class);
    taxiView = view;
    // The debouncing listener drops further clicks on any bound view until the main thread has
    // handled the current one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped layout, whose id lets onViewClicked tell the rows apart.
        target.onViewClicked(p0);
      }
    });
    target.txtEncargo = Utils.findRequiredViewAsType(source, R.id.txtEncargo, "field 'txtEncargo'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.engargo_layout, "field 'engargoLayout' and method 'onViewClicked'");
    target.engargoLayout = Utils.castView(view, R.id.engargo_layout, "field 'engargoLayout'", LinearLayout.class);
    engargoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCarga = Utils.findRequiredViewAsType(source, R.id.txtCarga, "field 'txtCarga'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.carga_layout, "field 'cargaLayout' and method 'onViewClicked'");
    target.cargaLayout = Utils.castView(view, R.id.carga_layout, "field 'cargaLayout'", LinearLayout.class);
    cargaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtComida = Utils.findRequiredViewAsType(source, R.id.txtComida, "field 'txtComida'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.comida_layout, "field 'comidaLayout' and method 'onViewClicked'");
    target.comidaLayout = Utils.castView(view, R.id.comida_layout, "field 'comidaLayout'", LinearLayout.class);
    comidaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCompra = Utils.findRequiredViewAsType(source, R.id.txtCompra, "field 'txtCompra'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.compra_layout, "field 'compraLayout' and method 'onViewClicked'");
    target.compraLayout = Utils.castView(view, R.id.compra_layout, "field 'compraLayout'", LinearLayout.class);
    compraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtAyuda = Utils.findRequiredViewAsType(source, R.id.txtAyuda, "field 'txtAyuda'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.auyda_layout, "field 'auydaLayout' and method 'onViewClicked'");
    target.auydaLayout = Utils.castView(view, R.id.auyda_layout, "field 'auydaLayout'", LinearLayout.class);
    auydaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // topLay and bottomLay are bound as fields only and get no listener.
    target.topLay = Utils.findRequiredViewAsType(source, R.id.topLay, "field 'topLay'", LinearLayout.class);
    target.bottomLay = Utils.findRequiredViewAsType(source, R.id.bottomLay, "field 'bottomLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's views are released.
    OrderTrackingMenu target = this.target;
    // A second call throws here instead of failing on the listener views nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the destroyed views be collected while the fragment itself lives
    // on.
    target.headerTitle = null;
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
    target.topLay = null;
    target.bottomLay = null;

    // Removing each listener drops the view's hold on the anonymous listener, which references the
    // fragment.
    taxiView.setOnClickListener(null);
    taxiView = null;
    engargoView.setOnClickListener(null);
    engargoView = null;
    cargaView.setOnClickListener(null);
    cargaView = null;
    comidaView.setOnClickListener(null);
    comidaView = null;
    compraView.setOnClickListener(null);
    compraView = null;
    auydaView.setOnClickListener(null);
    auydaView = null;
  }
}
