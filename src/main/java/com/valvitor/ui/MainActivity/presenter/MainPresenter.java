/*
 * Presenter contract for the main screen: attach a MainView, then check a driver with a
 * DriverExistRequest.
 */
package com.valvitor.ui.MainActivity.presenter;

import com.valvitor.base.Presenter;
import com.valvitor.ui.MainActivity.model.DriverExistRequest;

public interface MainPresenter extends Presenter<MainView> {
        void driverExit(DriverExistRequest request);
}
