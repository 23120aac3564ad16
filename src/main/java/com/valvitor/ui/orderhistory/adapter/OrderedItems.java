/*
 * Holds one ordered item's image, name, price and quantity, all as strings, so any arithmetic
 * needs parsing first. For example, price "2.50" and quantity "3" give a line total of 2.50 × 3 =
 * 7.50 only once both are converted to numbers.
 */
package com.valvitor.ui.orderhistory.adapter;

public class OrderedItems {
    public String image;
    public String item_name;
    public String price;
    public String quantity;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
