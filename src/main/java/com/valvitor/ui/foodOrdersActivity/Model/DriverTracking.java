/*
 * Holds a driver's latitude and longitude as strings, so callers must parse them into numbers.
 */
package com.valvitor.ui.foodOrdersActivity.Model;

public class DriverTracking {
    public String lat;
    public String lng;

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
}
