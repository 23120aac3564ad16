/*
 * Serializable wrapper whose data field holds the ProviderDetails that FoodImpl.getProviderRequest
 * passes to FoodView.setProviderRequest.
 */
package com.valvitor.ui.foodOrdersActivity.Model;

import java.io.Serializable;

public class ProviderResponse implements Serializable {
    public ProviderDetails data;

    public ProviderDetails getData() {
        return data;
    }

    public void setData(ProviderDetails data) {
        this.data = data;
    }
}
