/*
 * Reply that OurOrdersFMImpl hands to OurOrdersFMView.getStatus from both sendStatus and
 * updateStatus. It holds a status, available_status and timeout, where timeout is a plain int that
 * stays 0 when never set.
 */
package com.valvitor.ui.OurOrdersFM.Model;

public class UpdateStatusResponse {
    public String status;
    public String available_status;
    public int timeout;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAvailable_status() {
        return available_status;
    }

    public void setAvailable_status(String available_status) {
        this.available_status = available_status;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
