/*
 * Groups the three values of a status change: status, request id and provider type, all Strings.
 * Nothing here checks that they are set or consistent with each other.
 */
package com.valvitor.ui.foodOrdersActivity.Model;

public class UpdateRequest {
    public String status;
    public String request_id;
    public String provider_type;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getProvider_type() {
        return provider_type;
    }

    public void setProvider_type(String provider_type) {
        this.provider_type = provider_type;
    }
}
