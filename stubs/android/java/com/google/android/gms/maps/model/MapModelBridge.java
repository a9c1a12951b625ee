// Part of the Google Maps stand-in, not an SDK class: lets the stand-in GoogleMap (another
// package) create markers and read marker and icon data. Not for the app's code.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class MapModelBridge {

    /** The map a marker belongs to. */
    public interface MarkerHost {
        void onMarkerChanged(Marker marker);

        void onShowInfoWindow(Marker marker);
    }

    private MapModelBridge() {
    }

    public static Marker newMarker(String id, MarkerOptions options, MarkerHost host) {
        if (options.position == null) {
            throw new IllegalArgumentException("MarkerOptions needs a position");
        }
        return new Marker(id, options, host);
    }

    public static LatLng positionOf(Marker marker) {
        return marker.position;
    }

    /** The marker's icon bitmap, or null for the default marker. */
    public static Bitmap iconOf(Marker marker) {
        return marker.icon == null ? null : marker.icon.bitmap;
    }
}
