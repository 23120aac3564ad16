// Stand-in for Google Play services maps: a map that draws nothing and records what is put on it
// (device and renderer; the served AARs are AndroidX-based and can't be linked beside the support library).
// Its lists (markers, lines, ground overlays, camera moves) are open for reading by a run or a test.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<GroundOverlay> groundOverlays = new ArrayList<>();
    private final List<CameraUpdate> cameraMoves = new ArrayList<>();
    private boolean myLocationEnabled;
    private int mapType = MAP_TYPE_NORMAL;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options, polylines);
        polylines.add(line);
        return line;
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(options);
        groundOverlays.add(overlay);
        return overlay;
    }

    public void animateCamera(CameraUpdate update) {
        cameraMoves.add(update);
    }

    /** Removes every marker, line and ground overlay. */
    public void clear() {
        markers.clear();
        polylines.clear();
        groundOverlays.clear();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public List<GroundOverlay> getGroundOverlays() {
        return new ArrayList<>(groundOverlays);
    }

    public List<CameraUpdate> getCameraMoves() {
        return new ArrayList<>(cameraMoves);
    }
}
