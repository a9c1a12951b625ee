// Stand-in for Google Maps' OnMapReadyCallback: called on the main thread with the stand-in map.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
