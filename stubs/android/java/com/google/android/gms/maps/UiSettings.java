// Stand-in for Google Maps' UiSettings: the settings are kept (the stand-in map has no toolbar,
// location button or gestures to switch).
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean mMapToolbarEnabled = true;
    private boolean mMyLocationButtonEnabled = true;
    private boolean mAllGesturesEnabled = true;

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mMapToolbarEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mMapToolbarEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return mMyLocationButtonEnabled;
    }

    /**
     * Stored only; in the Maps SDK it switches every gesture setting, such as
     * isZoomGesturesEnabled.
     */
    public void setAllGesturesEnabled(boolean enabled) {
        mAllGesturesEnabled = enabled;
    }
}
