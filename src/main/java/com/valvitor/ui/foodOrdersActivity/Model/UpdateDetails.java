/*
 * Holds a single status string with a getter and setter.
 */
package com.valvitor.ui.foodOrdersActivity.Model;

public class UpdateDetails {
    public String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
