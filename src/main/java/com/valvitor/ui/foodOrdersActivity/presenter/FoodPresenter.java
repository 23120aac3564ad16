/*
 * Contract that FoodImpl fulfils for the food-order screen: load provider details for a service
 * type and request id, send an order update, and submit a rating.
 */
package com.valvitor.ui.foodOrdersActivity.presenter;

import com.valvitor.base.Presenter;
import com.valvitor.ui.foodOrdersActivity.Model.HandyManRating;
import com.valvitor.ui.foodOrdersActivity.Model.UpdateRequest;

public interface FoodPresenter extends Presenter<FoodView> {
    /**
     * FoodImpl passes both arguments unchanged, in this order, to
     * apiInterface.getProviderRequest.
     */
    void getProviderRequest(String serviceType,String requestId);
    void getUpdateRequest(UpdateRequest updateRequest);
    void  sumbitRating(HandyManRating handyManRating);
}
