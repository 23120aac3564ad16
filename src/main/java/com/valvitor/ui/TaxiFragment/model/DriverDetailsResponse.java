/*
 * Plain holder for a status string, a rejected-driver id and a nested DriverDetails object. The
 * fields are public, so callers can read or write them directly as well as through the getters and
 * setters.
 */
package com.valvitor.ui.TaxiFragment.model;

public class DriverDetailsResponse {

    public String reject_driver_id;
    public String status;
    public DriverDetails request_data;

    public String getReject_driver_id() {
        return reject_driver_id;
    }

    public void setReject_driver_id(String reject_driver_id) {
        this.reject_driver_id = reject_driver_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DriverDetails getRequest_data() {
        return request_data;
    }

    public void setRequest_data(DriverDetails request_data) {
        this.request_data = request_data;
    }
}
