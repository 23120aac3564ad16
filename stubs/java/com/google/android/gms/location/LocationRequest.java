// Stand-in for Google Play services location: how often and how precisely updates are wanted
// (device and renderer; the served AARs are AndroidX-based and can't be linked beside the support library).
// The stand-in delivers every position that is set, whatever the request says.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int priority;
    private long interval, fastestInterval;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }
}
