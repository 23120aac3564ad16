/*
 * Contract for the orders presenter that OurOrdersImpl implements: each method starts one request
 * and returns nothing. Results arrive later through OurOrdersView callbacks, which requires
 * attachView to have run first.
 */
package com.valvitor.ui.OurOrders.Presenter;

import com.valvitor.base.Presenter;
import com.valvitor.ui.OurOrders.Model.ProviderRequest;
import com.valvitor.ui.OurOrders.Model.UpdateStatusRequestHandy;
import com.valvitor.ui.OurOrdersFM.Model.UpdateStatusRequest;
import com.valvitor.ui.foodOrdersActivity.Model.HandyManRating;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface OurOrdersPresenter extends Presenter<OurOrdersView> {
    void getHandyManProviderRequest(ProviderRequest providerRequest);
    /**
     * status is not part of the request; the implementation hands it back to
     * gotoHandyManOngoingOrder on success.
     */
    void getHandyManUpdateRequest(UpdateStatusRequestHandy updateStatusRequest,String status);
    void sendStatus(UpdateStatusRequest updateStatus);
    void updateStatus(String providerType);
    void uploadJobPic(HashMap<String, RequestBody> map, MultipartBody.Part file);
    void getPictures(String jobId);
    void sumbitRating(HandyManRating ratingRequest);
}
