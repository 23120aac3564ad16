/*
 * Connects a RegisterActivity to its layout with Butter Knife. The constructor looks up each
 * required view by resource id, casts it to the declared type and stores it in the activity's
 * fields. It also points the click listeners of four views at the activity's single onViewClicked
 * handler. unbind is the only teardown step and may run once: it nulls all nineteen view fields
 * and detaches the four listeners, so the activity keeps no view references afterwards. A second
 * call throws.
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

import com.hbb20.CountryCodePicker;
import com.valvitor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind treats that null as the sign that bindings are already
   * cleared.
   */
  private RegisterActivity target;

  /**
   * This field and the next three keep the clickable views apart from the activity's fields, so
   * unbind can still remove their listeners after it has nulled the activity's own references.
   */
  private View profileImageListenerView;

  private View cameraImgListenerView;

  private View btnNextListenerView;

  private View tvLoginListenerView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so the content view must already be set; otherwise
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.ivTypes = Utils.findRequiredViewAsType(source, R.id.iv_types, "field 'ivTypes'", AppCompatImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", AppCompatImageView.class);
    target.ivTypesOn = Utils.findRequiredViewAsType(source, R.id.iv_types_on, "field 'ivTypesOn'", AppCompatImageView.class);
    target.spTypesOn = Utils.findRequiredViewAsType(source, R.id.sp_types_on, "field 'spTypesOn'", AppCompatSpinner.class);
    target.ivArrowOn = Utils.findRequiredViewAsType(source, R.id.iv_arrow_on, "field 'ivArrowOn'", AppCompatImageView.class);
    target.ondemandLayout = Utils.findRequiredViewAsType(source, R.id.ondemand_layout, "field 'ondemandLayout'", LinearLayout.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.parantLayout = Utils.findRequiredViewAsType(source, R.id.parant_layout, "field 'parantLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // For a clickable view, the lookup and the cast are split so the raw view can be both kept for
    // unbind and given a listener. The description also names the handler method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.profileImage, "field 'profileImage' and method 'onViewClicked'");
    target.profileImage = Utils.castView(view, R.id.profileImage, "field 'profileImage'", CircleImageView.class);
    profileImageListenerView = view;
    // The debouncing listener ignores a tap that comes too soon after one it has just handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through so the activity's one handler can tell which of the
        // four views fired.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraImg, "field 'cameraImg' and method 'onViewClicked'");
    target.cameraImg = Utils.castView(view, R.id.cameraImg, "field 'cameraImg'", CircleImageView.class);
    cameraImgListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etEmailId = Utils.findRequiredViewAsType(source, R.id.et_email_id, "field 'etEmailId'", AppCompatEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", AppCompatEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", AppCompatButton.class);
    btnNextListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", AppCompatTextView.class);
    tvLoginListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // spTypes and listItem are bound after the clickable views; the order matters only in that a
    // missing id stops binding at that point with an exception.
    target.spTypes = Utils.findRequiredViewAsType(source, R.id.sp_types, "field 'spTypes'", AppCompatSpinner.class);
    target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A repeated unbind fails here before touching anything, because this.target is cleared on the
    // line below during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTypes = null;
    target.ivArrow = null;
    target.ivTypesOn = null;
    target.spTypesOn = null;
    target.ivArrowOn = null;
    target.ondemandLayout = null;
    target.ccp = null;
    target.parantLayout = null;
    target.toolbar = null;
    target.profileImage = null;
    target.cameraImg = null;
    target.etEmailId = null;
    target.etName = null;
    target.etPhoneNumber = null;
    target.etPassword = null;
    target.btn_next = null;
    target.tvLogin = null;
    target.spTypes = null;
    target.listItem = null;

    // Listeners are removed through the stored views, not through the activity fields nulled
    // above. The views then stop holding the anonymous listeners, and through them the activity.
    profileImageListenerView.setOnClickListener(null);
    profileImageListenerView = null;
    cameraImgListenerView.setOnClickListener(null);
    cameraImgListenerView = null;
    btnNextListenerView.setOnClickListener(null);
    btnNextListenerView = null;
    tvLoginListenerView.setOnClickListener(null);
    tvLoginListenerView = null;
  }
}
