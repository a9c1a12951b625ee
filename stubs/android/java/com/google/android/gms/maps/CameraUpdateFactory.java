// Stand-in for Google Maps' CameraUpdateFactory (only newLatLngZoom, which the app uses).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    /** The zoom range of the map; a zoom outside it is clamped. */
    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;

    private CameraUpdateFactory() {
    }

    /**
     * Unlike the real factory, needs no prior Maps initialization.
     */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        if (latLng == null) {
            throw new NullPointerException("latLng must not be null");
        }
        return new CameraUpdate(latLng, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
    }
}
