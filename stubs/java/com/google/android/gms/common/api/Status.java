// Stand-in for Google Play services (common.api): a status code, as LocationSettingsStatusCodes names them
// (device and renderer; the served AARs are AndroidX-based and can't be linked beside the support library).
// The stand-in device's settings are always satisfied, so a Status here never carries a resolution.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

public final class Status implements Result {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** Starts nothing: a stand-in Status has no resolution to start. */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + "}";
    }
}
