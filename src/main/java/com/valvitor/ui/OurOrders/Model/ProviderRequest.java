/*
 * Pairs a status string with a provider type string, the same two values UpdateStatusRequestHandy
 * carries beside its request id.
 */
package com.valvitor.ui.OurOrders.Model;

public class ProviderRequest {
    public String status;
    public String provider_type;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProvider_type() {
        return provider_type;
    }

    public void setProvider_type(String provider_type) {
        this.provider_type = provider_type;
    }
}
