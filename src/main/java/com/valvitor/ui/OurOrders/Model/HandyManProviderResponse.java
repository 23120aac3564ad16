/*
 * Outer wrapper: the order list sits at getData().getResult(), two levels down.
 */
package com.valvitor.ui.OurOrders.Model;

public class HandyManProviderResponse {
    public ProviderResult data;

    public ProviderResult getData() {
        return data;
    }

    public void setData(ProviderResult data) {
        this.data = data;
    }
}
