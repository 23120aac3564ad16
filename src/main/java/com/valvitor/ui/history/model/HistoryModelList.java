/*
 * Describes one past request as a row of Strings: request id, user name, currency, pickup and
 * destination addresses, bill amount, creation time, id proof, distance in km, price and tax. It
 * implements Serializable so a whole row can go into an Intent or Bundle. Because every field is a
 * String, no extra serialization work is needed.
 */
package com.valvitor.ui.history.model;

import java.io.Serializable;

public class HistoryModelList implements Serializable {
    public String request_id;
    public String user_name;
    /**
     * currency is kept apart from the amounts, so showing a price means joining it with
     * bill_amount, price or tax.
     */
    public String currency;
    public String pickup_address;
    public String dest_address;
    public String bill_amount;
    public String created_at;
    public String id_proof;
    /**
     * Distance and the three amounts are text and must be parsed before any comparison or sum.
     * Nothing here ties bill_amount to price plus tax, so a shown total and a recomputed one can
     * differ.
     */
    public String distance_km;
    public String price;
    public String tax;

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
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

    public String getBill_amount() {
        return bill_amount;
    }

    public void setBill_amount(String bill_amount) {
        this.bill_amount = bill_amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getId_proof() {
        return id_proof;
    }

    public void setId_proof(String id_proof) {
        this.id_proof = id_proof;
    }

    public String getDistance_km() {
        return distance_km;
    }

    public void setDistance_km(String distance_km) {
        this.distance_km = distance_km;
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
}
