/*
 * Middle layer of HandyManProviderResponse that holds the order list; result stays null until it
 * is set.
 */
package com.valvitor.ui.OurOrders.Model;

import java.util.ArrayList;

public class ProviderResult {
    public ArrayList<HandyManProviderDetails> result;

    public ArrayList<HandyManProviderDetails> getResult() {
        return result;
    }

    public void setResult(ArrayList<HandyManProviderDetails> result) {
        this.result = result;
    }
}
