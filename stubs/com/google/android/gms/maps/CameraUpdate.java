/* Stand-in for Google Maps (com.google.android.gms:play-services-maps; its renderer and map service cannot be had here):
 * keeps the markers it is given, draws no map. */
package com.google.android.gms.maps;

/** A change of the camera: a new target, a new zoom, or a zoom step (no map is drawn to move). */
public final class CameraUpdate {
}
