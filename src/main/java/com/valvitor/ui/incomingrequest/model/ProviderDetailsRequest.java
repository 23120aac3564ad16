/*
 * Carries one request_id string, reachable as a public field or through its getter and setter.
 */
package com.valvitor.ui.incomingrequest.model;

public class ProviderDetailsRequest {
    public String request_id;

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }
}
