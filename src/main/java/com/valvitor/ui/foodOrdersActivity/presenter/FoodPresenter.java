/*
 * Contract that FoodImpl fulfils for the food-order screen: load provider details for an order id
 * and code, send an order update, and submit a rating.
 */
package com.valvitor.ui.foodOrdersActivity.presenter;

import com.valvitor.base.Presenter;
import com.valvitor.ui.foodOrdersActivity.Model.HandyManRating;
import com.valvitor.ui.foodOrdersActivity.Model.UpdateRequest;

public interface FoodPresenter extends Presenter<FoodView> {
    /**
     * FoodImpl names the second argument status and passes it unchanged to
     * apiInterface.getProviderRequest.
     */
    void getProviderRequest(String ordersId,String code);
    void getUpdateRequest(UpdateRequest updateRequest);
    void  sumbitRating(HandyManRating handyManRating);
}
