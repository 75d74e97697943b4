/* Stand-in for Google Maps (com.google.android.gms:play-services-maps; its renderer and map service cannot be had here):
 * keeps the markers and camera it is given, draws no map. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A change of the camera: a new target, a new zoom, or a zoom step. */
public final class CameraUpdate {
    final com.google.android.gms.maps.model.LatLng target;
    final Float zoom;
    final float zoomBy;

    CameraUpdate(com.google.android.gms.maps.model.LatLng target, Float zoom, float zoomBy) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }

    CameraPosition applyTo(CameraPosition camera) {
        float z = zoom != null ? zoom : camera.zoom + zoomBy;
        return new CameraPosition(target != null ? target : camera.target, Math.max(2f, Math.min(21f, z)));
    }
}
