// Stand-in for Google Play services location: delivers the position set through LocationServices.setLocation
// (device and renderer; the served AARs are AndroidX-based and can't be linked beside the support library).
package com.google.android.gms.location;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {
    FusedLocationProviderClient() {
    }

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        LocationServices.request(callback, looper);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationServices.remove(callback);
        return new Task<>(null);
    }
}
