/*
 * Contract for the status presenter: one method reads a status, and two send changes, either as a
 * full request or as a bare service type.
 */
package com.valvitor.ui.TaxiFragment.Presenter;

import com.valvitor.base.Presenter;
import com.valvitor.ui.OurOrdersFM.Model.UpdateStatusRequest;

public interface TaxiPresenter extends Presenter<TaxiView> {
       void getStatus(String serviceType);
       void sendStatus(UpdateStatusRequest updateStatusRequest);
       void updateStatus(String serviceType);
}
