// Stand-in for Google Maps' Marker: a marker on the stand-in map. Icon changes redraw its label;
// showInfoWindow asks the map to show the info window (through the map's InfoWindowAdapter).
package com.google.android.gms.maps.model;

public final class Marker {

    final String id;
    final LatLng position;
    final String title;
    final float anchorU;
    final float anchorV;
    BitmapDescriptor icon;
    final MapModelBridge.MarkerHost host;

    Marker(String id, MarkerOptions options, MapModelBridge.MarkerHost host) {
        this.id = id;
        this.position = options.position;
        this.title = options.title;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.icon = options.icon;
        this.host = host;
    }

    public String getTitle() {
        return title;
    }

    /** A null icon means the default marker. */
    public void setIcon(BitmapDescriptor iconDescriptor) {
        this.icon = iconDescriptor;
        host.onMarkerChanged(this);
    }

    public void showInfoWindow() {
        host.onShowInfoWindow(this);
    }

    @Override
    public String toString() {
        return "Marker{" + id + ", " + title + ", " + position + "}";
    }
}
