/*
 * Generic status and message reply; like RatingDetailsResponse, it keeps status as a string rather
 * than a boolean.
 */
package com.valvitor.ui.TaxiFragment.model;

public class CommonResponse {
    public String status;
    public String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
