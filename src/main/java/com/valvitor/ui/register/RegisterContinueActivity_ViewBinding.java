/*
 * Binds the views of a RegisterContinueActivity with Butter Knife. The constructor finds each
 * required view by id in the source tree and writes nineteen fields, typed as image views,
 * spinners, edit texts, layouts, a button and a text view. Only the id-proof image and the
 * register button get click listeners, and both forward to the activity's onViewClicked. unbind
 * runs once after construction: it nulls all those fields and detaches both listeners, and a
 * repeat call throws.
 */
package com.valvitor.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.R;

public class RegisterContinueActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are gone and further unbind calls are
   * rejected.
   */
  private RegisterContinueActivity target;

  /**
   * Holds the id-proof image view so its listener can be removed in unbind, even after the
   * activity's imgIdProofPlace field has been nulled.
   */
  private View imgIdProofPlaceListenerView;

  /**
   * Holds the register button for the same reason, since unbind nulls btnRegister before detaching
   * listeners.
   */
  private View btnRegisterListenerView;

  @UiThread
  public RegisterContinueActivity_ViewBinding(RegisterContinueActivity target) {
    // The decor view covers the activity's whole window, so each id below must exist in the
    // content set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterContinueActivity_ViewBinding(final RegisterContinueActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: an absent id or a view of another class throws at once, and the
    // field named in quotes appears in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivTypes = Utils.findRequiredViewAsType(source, R.id.iv_types, "field 'ivTypes'", AppCompatImageView.class);
    target.spTypes = Utils.findRequiredViewAsType(source, R.id.sp_types, "field 'spTypes'", AppCompatSpinner.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", AppCompatImageView.class);
    target.etVehicleNbr = Utils.findRequiredViewAsType(source, R.id.et_vehicle_nbr, "field 'etVehicleNbr'", AppCompatEditText.class);
    target.vechileLayout = Utils.findRequiredViewAsType(source, R.id.vechile_layout, "field 'vechileLayout'", LinearLayout.class);
    target.etPricePerhour = Utils.findRequiredViewAsType(source, R.id.et_price_perhour, "field 'etPricePerhour'", AppCompatEditText.class);
    target.handyLayout = Utils.findRequiredViewAsType(source, R.id.handy_layout, "field 'handyLayout'", LinearLayout.class);
    // The view is fetched untyped first so that one reference can serve as the cast field value,
    // the stored listener view and the click target.
    view = Utils.findRequiredView(source, R.id.img_id_proof_place, "field 'imgIdProofPlace' and method 'onViewClicked'");
    target.imgIdProofPlace = Utils.castView(view, R.id.img_id_proof_place, "field 'imgIdProofPlace'", AppCompatImageView.class);
    imgIdProofPlaceListenerView = view;
    // Wrapped in a debouncing listener, so taps arriving just after a handled one are dropped
    // before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // imgUpload is bound as a plain field with no listener, so taps on it go nowhere through this
    // binding.
    target.imgUpload = Utils.findRequiredViewAsType(source, R.id.img_upload, "field 'imgUpload'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", AppCompatButton.class);
    btnRegisterListenerView = view;
    // Shares the activity's onViewClicked with the id-proof image; the handler receives the
    // clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvUploadDoc = Utils.findRequiredViewAsType(source, R.id.tv_upload_doc, "field 'tvUploadDoc'", AppCompatTextView.class);
    target.ivTypesSuper = Utils.findRequiredViewAsType(source, R.id.iv_types_super, "field 'ivTypesSuper'", AppCompatImageView.class);
    target.spTypesSuper = Utils.findRequiredViewAsType(source, R.id.sp_types_super, "field 'spTypesSuper'", AppCompatSpinner.class);
    target.ivArrowSuper = Utils.findRequiredViewAsType(source, R.id.iv_arrow_super, "field 'ivArrowSuper'", AppCompatImageView.class);
    target.ivTypesSub = Utils.findRequiredViewAsType(source, R.id.iv_types_sub, "field 'ivTypesSub'", AppCompatImageView.class);
    target.spTypesSub = Utils.findRequiredViewAsType(source, R.id.sp_types_sub, "field 'spTypesSub'", AppCompatSpinner.class);
    target.ivArrowSub = Utils.findRequiredViewAsType(source, R.id.iv_arrow_sub, "field 'ivArrowSub'", AppCompatImageView.class);
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterContinueActivity target = this.target;
    // Guards against a second unbind; this.target is set to null immediately after, so the first
    // call is the only one that gets past.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivTypes = null;
    target.spTypes = null;
    target.ivArrow = null;
    target.etVehicleNbr = null;
    target.vechileLayout = null;
    target.etPricePerhour = null;
    target.handyLayout = null;
    target.imgIdProofPlace = null;
    target.imgUpload = null;
    target.btnRegister = null;
    target.tvUploadDoc = null;
    target.ivTypesSuper = null;
    target.spTypesSuper = null;
    target.ivArrowSuper = null;
    target.ivTypesSub = null;
    target.spTypesSub = null;
    target.ivArrowSub = null;
    target.parantLayout = null;

    // Removing the listeners through the stored views drops the views' references to the anonymous
    // listeners, which capture the activity.
    imgIdProofPlaceListenerView.setOnClickListener(null);
    imgIdProofPlaceListenerView = null;
    btnRegisterListenerView.setOnClickListener(null);
    btnRegisterListenerView = null;
  }
}
