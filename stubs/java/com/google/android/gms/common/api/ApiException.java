// Stand-in for Google Play services (common.api): the failure a Task reports
// (device and renderer; the served AARs are AndroidX-based and can't be linked beside the support library).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    protected final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + "");
        this.status = status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}
