/*
 * One handyman job: the customer (user_id, name, user_mobile, profile_pic), where (address, lat, lng),
 * when (created_at), the amounts (price = sub total, tax, bill_amount = total) and the items.
 */
package com.valvitor.ui.OurOrders.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable so NewOrdersDetailsFragment can read it back from its arguments with
 * getSerializable; for that, every field, including each ProviderItemList in request_detail, must
 * stay serializable.
 */
public class HandyManProviderDetails implements Serializable {
    /**
     * Used as the request id for status calls and for chat, and shown after the ORDER_PREFIX
     * preference in rows and details.
     */
    public String id;
    public String status;
    public String user_id;
    public String name;
    /**
     * Dialled from the details screen and passed to the chat screen as MOB_NBR.
     */
    public String user_mobile;
    public String profile_pic;
    public String address;
    /**
     * Coordinates stay strings: the row parses them with Double.parseDouble for its distance, and
     * the details map link puts them into the geo query as they are.
     */
    public String lat;
    public String lng;
    public String created_at;
    /**
     * All three amounts are shown as received, each after the currency preference and a space;
     * nothing here adds tax to price.
     */
    public String price;
    public String tax;
    public String bill_amount;
    /**
     * May be null; the details screen then shows an empty item list.
     */
    public ArrayList<ProviderItemList> request_detail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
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

    public ArrayList<ProviderItemList> getRequest_detail() {
        return request_detail;
    }

    public void setRequest_detail(ArrayList<ProviderItemList> request_detail) {
        this.request_detail = request_detail;
    }
}
