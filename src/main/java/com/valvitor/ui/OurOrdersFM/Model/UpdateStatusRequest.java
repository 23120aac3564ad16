/*
 * Request body that OurOrdersFMImpl.sendStatus passes to ApiInterface.getUpdateStatus, pairing a
 * service id with the new status string.
 */
package com.valvitor.ui.OurOrdersFM.Model;

public class UpdateStatusRequest {
    public String service_id;
    public String status;

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
