/*
 * Holds four strings: a position as lat and lng, a service type and a time stamp. Setters store
 * them as given and nothing parses them, so their formats are up to whoever fills and reads them.
 */
package com.valvitor.ui.OurOrdersFM.Model;

public class PushFirebaseDetails {
    public String lat;
    public String lng;
    public String service_type;
    public String time_stamp;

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

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }
}
