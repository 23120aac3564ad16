// Stand-in for Google Play services (common): the type GoogleApiClient's OnConnectionFailedListener receives
// (device and renderer; the served AARs are AndroidX-based and can't be linked beside the support library).
// The stand-in client never fails to connect.
package com.google.android.gms.common;

public class ConnectionResult {
    private final int errorCode;

    ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{errorCode=" + errorCode + "}";
    }
}
