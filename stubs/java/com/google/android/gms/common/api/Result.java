// Stand-in for Google Play services (common.api): the outcome a PendingResult hands to its ResultCallback
// (device and renderer; the served AARs are AndroidX-based and can't be linked beside the support library).
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
