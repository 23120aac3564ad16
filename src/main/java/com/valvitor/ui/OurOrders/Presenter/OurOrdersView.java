/*
 * Callbacks the orders presenter calls from its network callbacks: list, status, picture and
 * rating results, plus showMessage for server or fixed error text, with the progress methods
 * inherited from BaseView.
 */
package com.valvitor.ui.OurOrders.Presenter;

import com.valvitor.base.BaseView;
import com.valvitor.ui.OurOrders.Model.HandyManProviderDetails;
import com.valvitor.ui.OurOrders.Model.JobDetailsResponse;
import com.valvitor.ui.OurOrdersFM.Model.UpdateStatusResponse;
import com.valvitor.ui.TaxiFragment.model.CommonResponse;

import java.util.ArrayList;

public interface OurOrdersView extends BaseView {
    void setHandyManProviderRequest(ArrayList<HandyManProviderDetails> handyManProviderDetails);
    void gotoHandyManOngoingOrder(String status);
    void getStatus(UpdateStatusResponse updateStatus);
    void sucessUploadPics(CommonResponse commonResponse);
    void showMessage(String message);
    /**
     * Called only for a non-2xx upload response; a 2xx whose status is "failed" goes to
     * showMessage instead.
     */
    void failurePics();
    void getPictures(JobDetailsResponse jobDetailsResponse);
    void submitRatingSucess();
}
