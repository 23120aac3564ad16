/*
 * Declares the start-ride presenter: a fare request for a ride, destination and service type.
 */
package com.valvitor.ui.StartRide.presenter;

import com.valvitor.base.Presenter;

public interface StartRidePresenter  extends Presenter<StartRideView> {
    public void fareDetails(String requestId,String serviceType,String destLat,String destLong,String destAddress);

}
