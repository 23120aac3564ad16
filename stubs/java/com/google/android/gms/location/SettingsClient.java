// Stand-in for Google Play services location: the stand-in device's location settings always satisfy a request
// (device and renderer; the served AARs are AndroidX-based and can't be linked beside the support library).
package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;

public class SettingsClient {
    SettingsClient() {
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return new Task<>(new LocationSettingsResponse());
    }
}
