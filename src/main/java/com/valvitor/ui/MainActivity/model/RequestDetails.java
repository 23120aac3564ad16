/*
 * One request of MenuResponse; is_paid and rate_user are "0"/"1" flags.
 */
package com.valvitor.ui.MainActivity.model;

import java.io.Serializable;

/**
 * Serializable so it can travel inside MenuResponse; every field is a public String, coordinates
 * and amounts included, so callers must parse them before any arithmetic or map use.
 */
public class RequestDetails implements Serializable {
    public String request_id;
    /**
     * Coordinates are text; an empty or null value reaches whoever parses it unchanged.
     */
    public String pickup_lat;
    public String pickup_long;
    public String pickup_address;
    /**
     * dest_lat/dest_long and des_lat/des_long are separate pairs with their own accessors; nothing
     * here copies one into the other, so each is only as filled as the data that set it.
     */
    public String dest_lat;
    public String dest_long;
    public String des_lat;
    public String des_long;
    public String dest_address;
    public String is_paid;
    public String rate_user;
    /**
     * price, tax and bill_amount are independent strings; nothing in this class derives
     * bill_amount from the other two.
     */
    public String price;
    public String tax;
    public String bill_amount;
    /**
     * Distance as text; no unit conversion or parsing happens in this class.
     */
    public String distance_km;

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getPickup_lat() {
        return pickup_lat;
    }

    public void setPickup_lat(String pickup_lat) {
        this.pickup_lat = pickup_lat;
    }

    public String getPickup_long() {
        return pickup_long;
    }

    public void setPickup_long(String pickup_long) {
        this.pickup_long = pickup_long;
    }

    public String getPickup_address() {
        return pickup_address;
    }

    public void setPickup_address(String pickup_address) {
        this.pickup_address = pickup_address;
    }

    public String getDest_lat() {
        return dest_lat;
    }

    public void setDest_lat(String dest_lat) {
        this.dest_lat = dest_lat;
    }

    public String getDest_long() {
        return dest_long;
    }

    public void setDest_long(String dest_long) {
        this.dest_long = dest_long;
    }

    public String getDes_lat() {
        return des_lat;
    }

    public void setDes_lat(String des_lat) {
        this.des_lat = des_lat;
    }

    public String getDes_long() {
        return des_long;
    }

    public void setDes_long(String des_long) {
        this.des_long = des_long;
    }

    public String getDest_address() {
        return dest_address;
    }

    public void setDest_address(String dest_address) {
        this.dest_address = dest_address;
    }

    public String getIs_paid() {
        return is_paid;
    }

    public void setIs_paid(String is_paid) {
        this.is_paid = is_paid;
    }

    public String getRate_user() {
        return rate_user;
    }

    public void setRate_user(String rate_user) {
        this.rate_user = rate_user;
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

    public String getDistance_km() {
        return distance_km;
    }

    public void setDistance_km(String distance_km) {
        this.distance_km = distance_km;
    }
}
