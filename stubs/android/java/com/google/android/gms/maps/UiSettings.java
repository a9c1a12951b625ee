// Stand-in for Google Maps' UiSettings: the settings are kept (the stand-in map has no toolbar,
// location button or gestures to switch).
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean mMapToolbarEnabled = true;
    private boolean mMyLocationButtonEnabled = true;
    private boolean mAllGesturesEnabled = true;
    private final Runnable mOnChange;

    UiSettings(Runnable onChange) {
        mOnChange = onChange;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mMapToolbarEnabled = enabled;
        mOnChange.run();
    }

    public boolean isMapToolbarEnabled() {
        return mMapToolbarEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButtonEnabled = enabled;
        mOnChange.run();
    }

    public boolean isMyLocationButtonEnabled() {
        return mMyLocationButtonEnabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        mAllGesturesEnabled = enabled;
        mOnChange.run();
    }
}
