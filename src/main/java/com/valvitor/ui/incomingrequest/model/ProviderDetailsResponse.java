/*
 * Holds a server reply about a pending request: a status string, the id of a rejecting driver and
 * the ProviderDetails payload, with getters and setters over the public fields. It is
 * Serializable, and Java serialization of it succeeds only if ProviderDetails is serializable too.
 */
package com.valvitor.ui.incomingrequest.model;

import java.io.Serializable;

public class ProviderDetailsResponse implements Serializable {
    public String reject_driver_id;
    public String status;
    public ProviderDetails request_data;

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

    public ProviderDetails getRequest_data() {
        return request_data;
    }

    public void setRequest_data(ProviderDetails request_data) {
        this.request_data = request_data;
    }
}
