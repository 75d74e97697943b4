/* Stand-in for Google Maps (com.google.android.gms:play-services-maps; its renderer and map service cannot be had here):
 * keeps the markers and camera it is given, draws no map. */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
