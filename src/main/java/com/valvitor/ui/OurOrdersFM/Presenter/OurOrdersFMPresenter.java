/*
 * Orders-screen presenter calls: a status query by provider type, plus two status updates, one by
 * request body and one by provider type.
 */
package com.valvitor.ui.OurOrdersFM.Presenter;

import com.valvitor.base.Presenter;
import com.valvitor.ui.OurOrdersFM.Model.UpdateStatusRequest;

public interface OurOrdersFMPresenter extends Presenter<OurOrdersFMView> {
    void getStatus(String providerType);
    void sendStatus(UpdateStatusRequest updateStatusRequest);
    void updateStatus(String providerType);
}
