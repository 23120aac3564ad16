// Stand-in for Google Play services location: the device's position, set by a run or a test
// (device and renderer; the served AARs are AndroidX-based and can't be linked beside the support library).
//
// The position: LocationServices.setLocation(android.location.Location) is the device moving there.
// Each request made through FusedLocationProviderClient.requestLocationUpdates (or the old
// FusedLocationApi) gets the set position now, if there is one, and every later one, on its looper,
// until FusedLocationProviderClient.removeLocationUpdates removes it.
// setLocation(null) switches the device's location off: no position, and every request is dropped.
// Settings checks always succeed.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationServices {
    public static final Api API = new Api("LocationServices.API");
    public static final FusedLocationApi FusedLocationApi = new FusedLocationApi();
    public static final SettingsApi SettingsApi = new SettingsApi();

    private static Location location;
    private static final List<Object[]> requests = new ArrayList<>(); // {LocationCallback or LocationListener, Handler}

    public static synchronized void setLocation(Location newLocation) {
        location = newLocation;
        if (newLocation == null) requests.clear();
        for (Object[] r : requests) deliver(r);
    }

    static synchronized Location getLocation() {
        return location;
    }

    static synchronized void request(Object receiver, Looper looper) {
        remove(receiver); // a new request with the same receiver replaces its old one
        Object[] r = {receiver, new Handler(looper != null ? looper : Looper.getMainLooper())};
        requests.add(r);
        if (location != null) deliver(r);
    }

    static synchronized void remove(Object receiver) {
        requests.removeIf(r -> r[0] == receiver);
    }

    private static void deliver(Object[] r) {
        final Location fix = new Location(location);
        ((Handler) r[1]).post(() -> {
            if (r[0] instanceof LocationListener) ((LocationListener) r[0]).onLocationChanged(fix);
            else ((LocationCallback) r[0]).onLocationResult(new LocationResult(Collections.singletonList(fix)));
        });
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient();
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient();
    }

    /** The old API used with a GoogleApiClient. */
    public static final class FusedLocationApi {
        public Location getLastLocation(GoogleApiClient client) {
            return getLocation() == null ? null : new Location(getLocation());
        }

        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            request(listener, Looper.getMainLooper());
        }
    }

    public static final class SettingsApi {
        public PendingResult<Status> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            return new PendingResult<>(new Status(LocationSettingsStatusCodes.SUCCESS));
        }
    }
}
