/*
 * Plain coordinate holder whose lat and lng stay strings, so any number parsing is left to the
 * reader.
 */
package com.valvitor.ui.StartRide;

/* A tracking_providers_<type>/<driverId> node as StartRideActivity reads it. */
public class User {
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
