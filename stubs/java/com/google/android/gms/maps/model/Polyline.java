// Stand-in for Google Play services maps: a line the GoogleMap stand-in keeps in its list until removed
// (device and renderer; the served AARs are AndroidX-based and can't be linked beside the support library).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> onMap;
    private final List<LatLng> points = new ArrayList<>();
    public final float width;
    public final int color;

    /** Made by GoogleMap.addPolyline, which passes its list of lines. */
    public Polyline(PolylineOptions options, List<Polyline> onMap) {
        this.onMap = onMap;
        this.width = options.width;
        this.color = options.color;
    }

    public void setPoints(List<LatLng> newPoints) {
        points.clear();
        points.addAll(newPoints);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void remove() {
        onMap.remove(this);
    }
}
