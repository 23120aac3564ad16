/*
 * The provider's current request (CheckResponse.data): status "1"/"2" ongoing, "3" completed;
 * rating is a number (it is shown through DecimalFormat).
 */
package com.valvitor.ui.MainActivity.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable with public fields, so a whole response can be put into an Intent or Bundle; the
 * list in request_details must hold Serializable items too, which RequestDetails is.
 */
public class MenuResponse implements Serializable {
    public String status;
    /**
     * Kept apart from status; both are strings, so callers compare text, not numbers.
     */
    public String request_status;
    public String name;
    /**
     * A primitive double, so it reads 0.0 until set and is never null, unlike the String fields.
     */
    public double rating;
    public String id_proof;
    public String user_name;
    public String user_mobile;
    public String user_id;
    /**
     * is_paid and rate_user also exist in each RequestDetails; these copies are separate and
     * nothing here keeps them in step.
     */
    public String is_paid;
    public String rate_user;
    /**
     * Null until set; getRequest_details returns this list itself, so changes made through it
     * alter this object.
     */
    public ArrayList<RequestDetails> request_details;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRequest_status() {
        return request_status;
    }

    public void setRequest_status(String request_status) {
        this.request_status = request_status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public String getId_proof() {
        return id_proof;
    }

    public void setId_proof(String id_proof) {
        this.id_proof = id_proof;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public ArrayList<RequestDetails> getRequest_details() {
        return request_details;
    }

    public void setRequest_details(ArrayList<RequestDetails> request_details) {
        this.request_details = request_details;
    }
}
