/*
 * Reply to a reject call, holding only its status as a string.
 */
package com.valvitor.ui.TaxiFragment.model;

public class RejectResponse {
    public String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
