/*
 * Wraps one BeforeOrderTrackingResponseList in the field data, with a plain getter and setter.
 */
package com.valvitor.ui.beforeorderhistory.model;

public class BeforeOrderTrackingResponse {
    public BeforeOrderTrackingResponseList data;

    public BeforeOrderTrackingResponseList getData() {
        return data;
    }

    public void setData(BeforeOrderTrackingResponseList data) {
        this.data = data;
    }
}
