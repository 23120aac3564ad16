/*
 * Describes one vehicle by id, type and name, each a string. VehicleResponse holds a list of these
 * in its data field.
 */
package com.valvitor.ui.register.model;

public class VehicleList {
    public String id;
    public String vehicle_type;
    public String vehicle_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getVehicle_name() {
        return vehicle_name;
    }

    public void setVehicle_name(String vehicle_name) {
        this.vehicle_name = vehicle_name;
    }
}
