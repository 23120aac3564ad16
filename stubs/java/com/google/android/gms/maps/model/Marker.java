// Stand-in for Google Play services maps: a marker the GoogleMap stand-in keeps in its list until removed
// (device and renderer; the served AARs are AndroidX-based and can't be linked beside the support library).
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> onMap;
    private final LatLng position;
    private final BitmapDescriptor icon;

    /** Made by GoogleMap.addMarker, which passes its list of markers. */
    public Marker(MarkerOptions options, List<Marker> onMap) {
        this.onMap = onMap;
        this.position = options.position;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void remove() {
        onMap.remove(this);
    }

    @Override
    public String toString() {
        return "Marker{" + position + "}";
    }
}
