/*
 * Callbacks the sign-in presenter uses: navigate with the signed-in details, show a message, and
 * supply a Context.
 */
package com.valvitor.ui.Signin.Presenter;

import android.content.Context;

import com.valvitor.base.BaseView;
import com.valvitor.ui.Signin.Model.SigninDetails;

public interface SiginView extends BaseView {


   void gotoRequestActivity(SigninDetails signinDetails);
   void setMsg(String msg);
   Context getActivity();
}
