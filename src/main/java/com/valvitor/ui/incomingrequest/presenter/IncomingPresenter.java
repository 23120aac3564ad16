/*
 * Operations the incoming-request screen asks of its presenter: load trip details for a service
 * type, accept a request, and reject one. Results come back through IncomingView.
 */
package com.valvitor.ui.incomingrequest.presenter;

import com.valvitor.base.Presenter;
import com.valvitor.ui.TaxiFragment.model.RejectRequest;
import com.valvitor.ui.incomingrequest.model.ProviderDetailsRequest;

public interface IncomingPresenter extends Presenter<IncomingView> {

    void setTripDetails(ProviderDetailsRequest providerDetailsRequest, String serviceType);

    void acceptRequest(String requstId, String serviceType);

    void callRejectService(RejectRequest rejectRequest, String requstId);
}
