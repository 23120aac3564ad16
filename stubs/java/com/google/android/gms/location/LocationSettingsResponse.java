// Stand-in for Google Play services location: the answer to a successful settings check
// (device and renderer; the served AARs are AndroidX-based and can't be linked beside the support library).
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
