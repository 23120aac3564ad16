/*
 * Presenter contract for order tracking; getStatus takes a service type and a request id.
 */
package com.valvitor.ui.handordertrack.presenter;

import com.valvitor.base.Presenter;

public interface HandyManOrderTrackingPresenter extends Presenter<HandyManOrderTrackingView> {
    void getStatus(String serviceType, String requestId);
}
