/*
 * Holds the same trip figures as a history row: distance, pickup and destination addresses, price,
 * tax and bill amount. Unlike that row, it has no ids, names or currency and does not implement
 * Serializable, so it cannot be put in an Intent as a Serializable extra. All six fields are
 * Strings that the accessors pass through unchanged.
 */
package com.valvitor.ui.historydetails.model;

public class HistoryDetailsModel {
    public String distance_km;
    public String pickup_address;
    public String dest_address;
    public String price;
    public String tax;
    public String bill_amount;

    public String getDistance_km() {
        return distance_km;
    }

    public void setDistance_km(String distance_km) {
        this.distance_km = distance_km;
    }

    public String getPickup_address() {
        return pickup_address;
    }

    public void setPickup_address(String pickup_address) {
        this.pickup_address = pickup_address;
    }

    public String getDest_address() {
        return dest_address;
    }

    public void setDest_address(String dest_address) {
        this.dest_address = dest_address;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getBill_amount() {
        return bill_amount;
    }

    public void setBill_amount(String bill_amount) {
        this.bill_amount = bill_amount;
    }
}
