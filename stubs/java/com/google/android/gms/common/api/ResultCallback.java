// Stand-in for Google Play services (common.api)
// (device and renderer; the served AARs are AndroidX-based and can't be linked beside the support library).
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
