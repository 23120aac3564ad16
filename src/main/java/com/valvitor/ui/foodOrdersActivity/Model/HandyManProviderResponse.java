/*
 * Wraps a HandyManResponse under data; unlike ProviderResponse, it is not Serializable.
 */
package com.valvitor.ui.foodOrdersActivity.Model;

public class HandyManProviderResponse  {
    public HandyManResponse data;

    public HandyManResponse getData() {
        return data;
    }

    public void setData(HandyManResponse data) {
        this.data = data;
    }
}
