/*
 * Serializable line of an order: a quantity plus two FoodItem references, mart_item and food_item.
 * Nothing here requires either item to be set, so either may be null when read.
 */
package com.valvitor.ui.foodOrdersActivity.Model;

import java.io.Serializable;

public class RequestDetailsFood implements Serializable {

    public FoodItem mart_item;
    /**
     * Held as a String, so any arithmetic needs a parse, and that parse can fail on non-numeric
     * text.
     */
    public String quantity;
    public FoodItem food_item;


    public FoodItem getMart_item() {
        return mart_item;
    }

    public void setMart_item(FoodItem mart_item) {
        this.mart_item = mart_item;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }


    public FoodItem getFood_item() {
        return food_item;
    }

    public void setFood_item(FoodItem food_item) {
        this.food_item = food_item;
    }
}
