package com.valvitor.ui.StartRide.presenter;

import com.valvitor.base.Presenter;

public interface StartRidePresenter  extends Presenter<StartRideView> {
    public void fareDetails(String id,String serviceType,String cityId,String requestId,String unit);

}
