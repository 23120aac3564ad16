/*
 * Callbacks the presenter makes into the incoming-request screen: trip details loaded, request
 * accepted, rejection succeeded, or no provider left to reassign to, plus BaseView's progress
 * display.
 */
package com.valvitor.ui.incomingrequest.presenter;

import com.valvitor.base.BaseView;
import com.valvitor.ui.TaxiFragment.model.RejectResponse;
import com.valvitor.ui.incomingrequest.model.ProviderDetailsResponse;

public interface IncomingView extends BaseView {
    void getTripDetails(ProviderDetailsResponse providerDetailsResponse);

    void acceptRequestSucess();

    void successRejectResponse(RejectResponse rejectResponse);

    void reassignNoProvider();
}
