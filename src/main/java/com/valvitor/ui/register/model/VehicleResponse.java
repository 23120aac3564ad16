/*
 * Pairs a status string with a list of VehicleList entries. data is null until set, so check it
 * before iterating.
 */
package com.valvitor.ui.register.model;

import java.util.ArrayList;

public class VehicleResponse {
    public String status;
    public ArrayList<VehicleList> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<VehicleList> getData() {
        return data;
    }

    public void setData(ArrayList<VehicleList> data) {
        this.data = data;
    }
}
