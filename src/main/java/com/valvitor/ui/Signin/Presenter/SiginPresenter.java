/*
 * Declares the sign-in presenter: callSignin alongside the Presenter methods for a SiginView.
 */
package com.valvitor.ui.Signin.Presenter;

import com.valvitor.base.Presenter;
import com.valvitor.ui.Signin.Model.SigninRequest;

public interface SiginPresenter extends Presenter<SiginView> {

    void callSignin(SigninRequest signinRequest);
}
