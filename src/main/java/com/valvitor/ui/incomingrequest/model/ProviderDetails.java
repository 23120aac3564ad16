/*
 * The rider and trip of an incoming request; rate_user is the rider's rating (a number).
 */
package com.valvitor.ui.incomingrequest.model;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String or a double, so a whole instance can pass
 * through Java serialization, for example as an Intent extra.
 */
public class ProviderDetails implements Serializable {
    public String request_id;
    public String user_id;
    public String name;
    public String user_mobile;
    /**
     * profile_pic and profile_image are separate fields that no accessor links, so setting one
     * leaves the other as it was.
     */
    public String profile_pic;
    public String profile_image;
    /**
     * Coordinates are kept as text, so a caller must parse them with Double.parseDouble before
     * using them on a map or in a distance. That call throws NullPointerException on a null field
     * and NumberFormatException on non-numeric text.
     */
    public String pickup_lat;
    public String pickup_long;
    public String pickup_address;
    /**
     * The pair dest_lat/dest_long and the pair des_lat/des_long below are independent. Nothing
     * copies one pair into the other, so a reader has to check which pair was filled.
     */
    public String dest_lat;
    public String dest_long;
    public String des_lat;
    public String des_long;
    public String dest_address;
    /**
     * A primitive, so it is never null: until it is set it reads 0.0, which looks the same as a
     * real zero rating. A rider rated 4.5 reads 4.5.
     */
    public double rate_user;

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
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

    public String getProfile_image() {
        return profile_image;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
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

    public double getRate_user() {
        return rate_user;
    }

    public void setRate_user(double rate_user) {
        this.rate_user = rate_user;
    }
}
