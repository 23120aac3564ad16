/*
 * Body of ApiInterface.getRejectResponse; the request id goes beside it as a query value.
 */
package com.valvitor.ui.TaxiFragment.model;

public class RejectRequest {
    public String service_type;

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }
}
