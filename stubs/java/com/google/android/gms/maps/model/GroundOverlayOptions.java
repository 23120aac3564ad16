// Stand-in for Google Play services maps
// (device and renderer; the served AARs are AndroidX-based and can't be linked beside the support library).
package com.google.android.gms.maps.model;

public final class GroundOverlayOptions {
    LatLng position;
    float width, transparency, zIndex;
    BitmapDescriptor image;

    /** width in metres. */
    public GroundOverlayOptions position(LatLng position, float width) {
        this.position = position;
        this.width = width;
        return this;
    }

    public GroundOverlayOptions transparency(float transparency) {
        this.transparency = transparency;
        return this;
    }

    public GroundOverlayOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public GroundOverlayOptions image(BitmapDescriptor image) {
        this.image = image;
        return this;
    }
}
