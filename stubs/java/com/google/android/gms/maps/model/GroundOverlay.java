// Stand-in for Google Play services maps: an image laid on the ground, kept by the GoogleMap stand-in
// (device and renderer; the served AARs are AndroidX-based and can't be linked beside the support library).
package com.google.android.gms.maps.model;

public final class GroundOverlay {
    private final LatLng position;
    private float width, transparency;

    public GroundOverlay(GroundOverlayOptions options) {
        position = options.position;
        width = options.width;
        transparency = options.transparency;
    }

    public LatLng getPosition() {
        return position;
    }

    public float getWidth() {
        return width;
    }

    public float getTransparency() {
        return transparency;
    }

    /** width in metres. */
    public void setDimensions(float width) {
        this.width = width;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }
}
