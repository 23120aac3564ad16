/*
 * One line of an order's items, a product name and its quantity, both kept as strings.
 */
package com.valvitor.ui.OurOrders.Model;

import java.io.Serializable;

/**
 * Serializable because it travels inside a serialized HandyManProviderDetails.
 */
public class ProviderItemList implements Serializable {
    public String product_name;
    public String product_quantity;

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_quantity() {
        return product_quantity;
    }

    public void setProduct_quantity(String product_quantity) {
        this.product_quantity = product_quantity;
    }
}
