/*
 * Wraps the UpdateDetails under data that FoodImpl.getUpdateRequest hands to
 * FoodView.gotoOngoingOrder.
 */
package com.valvitor.ui.foodOrdersActivity.Model;

public class UpdateResponse  {
    public UpdateDetails data;

    public UpdateDetails getData() {
        return data;
    }

    public void setData(UpdateDetails data) {
        this.data = data;
    }
}
