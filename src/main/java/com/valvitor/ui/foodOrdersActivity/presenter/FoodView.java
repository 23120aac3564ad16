/*
 * Callbacks FoodImpl makes on the screen when provider details load, an order update succeeds,
 * a rating is accepted, or the lookup or rating fails. The progress methods come from BaseView.
 */
package com.valvitor.ui.foodOrdersActivity.presenter;

import com.valvitor.base.BaseView;
import com.valvitor.ui.foodOrdersActivity.Model.ProviderResponse;
import com.valvitor.ui.foodOrdersActivity.Model.UpdateResponse;

public interface FoodView extends BaseView {
    void setProviderRequest(ProviderResponse foodDetailset);
    void gotoOngoingOrder(UpdateResponse statusSucess);
    void submitRatingSucess();
    void failure(String message);
}
