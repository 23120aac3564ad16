/*
 * Splash view callback that receives the server's reply once a force-update check succeeds.
 */
package com.valvitor.ui.splash.presenter;

import com.valvitor.base.BaseView;
import com.valvitor.ui.TaxiFragment.model.CommonResponse;

public interface SplashView extends BaseView {

    void checkForceUdationResponse(CommonResponse body);

}
