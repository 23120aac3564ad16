/*
 * Serializable holder for one item's name, as a public field with a getter and setter.
 */
package com.valvitor.ui.foodOrdersActivity.Model;

import java.io.Serializable;

public class FoodItem implements Serializable {
    public String item_name;

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }
}
