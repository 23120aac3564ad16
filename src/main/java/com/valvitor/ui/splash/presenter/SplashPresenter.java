/*
 * Splash presenter contract that adds a force-update check taking the version code, device token
 * and device type.
 */
package com.valvitor.ui.splash.presenter;

import com.valvitor.base.Presenter;

public interface SplashPresenter extends Presenter<SplashView> {

    void checkForceUpdation(int appVersionCode, String devicetoken, String deviceType);

}
