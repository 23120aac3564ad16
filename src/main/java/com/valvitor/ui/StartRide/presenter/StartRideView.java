/*
 * Callbacks the start-ride screen exposes for fare results, failure messages and a success notice.
 */
package com.valvitor.ui.StartRide.presenter;

import com.valvitor.base.BaseView;
import com.valvitor.ui.StartRide.model.ProviderGetFareResponse;

public interface StartRideView extends BaseView {
    void sucessResponse();
    public void failure(String message);
    public void getFareDetails(ProviderGetFareResponse fareDetails);

}
