// Stand-in for Google Maps' GoogleMap: no tiles or renderer; keeps markers and camera and fires
// the listeners the app sets, on the main thread.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapModelBridge;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows its state in the SupportMapFragment's plain view. Every camera change is followed by one
 * camera-idle event; taps on the surface fire onMapClick; info windows come from the
 * InfoWindowAdapter (or the marker title).
 */
public final class GoogleMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final Context mContext;
    private final List<Marker> mMarkers = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private CameraPosition mCamera =
            new CameraPosition(new LatLng(0.0, 0.0), CameraUpdateFactory.MIN_ZOOM, 0f, 0f);
    private boolean mMyLocationEnabled;
    private InfoWindowAdapter mInfoWindowAdapter;
    private OnMapClickListener mOnMapClickListener;
    private OnCameraIdleListener mOnCameraIdleListener;
    private Marker mInfoWindowMarker;
    private View mInfoWindowView;
    private boolean mIdlePending;
    private boolean mLoaded;
    private int mNextMarkerId;
    private StandInMapView mView;

    private final MapModelBridge.MarkerHost mMarkerHost = new MapModelBridge.MarkerHost() {
        @Override
        public void onMarkerChanged(Marker marker) {
            redraw();
        }

        @Override
        public void onShowInfoWindow(Marker marker) {
            showInfoWindow(marker);
        }
    };

    GoogleMap(Context context) {
        mContext = context;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = MapModelBridge.newMarker("m" + mNextMarkerId++, options, mMarkerHost);
        mMarkers.add(marker);
        redraw();
        return marker;
    }

    /** Removes every marker (and the info window). */
    public void clear() {
        mMarkers.clear();
        mInfoWindowMarker = null;
        mInfoWindowView = null;
        redraw();
    }

    /** Moves the camera at once; camera idle follows on the main thread. */
    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    /** The stand-in does not animate: the camera moves at once and camera idle follows. */
    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    /**
     * As with the real map, turning the my-location layer on without ACCESS_FINE_LOCATION or
     * ACCESS_COARSE_LOCATION granted throws a SecurityException.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled
                && mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                && mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException(
                    "my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        mMyLocationEnabled = enabled;
        redraw();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mOnMapClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        mOnCameraIdleListener = listener;
    }

    // ---- stand-in internals ----------------------------------------------------------------

    void attach(StandInMapView view) {
        mView = view;
        view.bind(this);
        redraw();
    }

    void detach(StandInMapView view) {
        if (mView == view) {
            mView = null;
        }
    }

    /** The first load of the map ends with one camera-idle event, as on a real map. */
    void onMapLoaded() {
        if (!mLoaded) {
            mLoaded = true;
            requestCameraIdle();
        }
    }

    List<Marker> markers() {
        return mMarkers;
    }

    Marker infoWindowMarker() {
        return mInfoWindowMarker;
    }

    View infoWindowView() {
        return mInfoWindowView;
    }

    /** A tap on the map surface outside a marker: the info window closes, onMapClick fires. */
    void onSurfaceClicked() {
        if (mInfoWindowMarker != null) {
            mInfoWindowMarker = null;
            mInfoWindowView = null;
            redraw();
        }
        if (mOnMapClickListener != null) {
            // The listener gets the camera target, unlike the real map, which passes the position
            // of the tapped point.
            mOnMapClickListener.onMapClick(mCamera.target);
        }
    }

    /** A tap on a marker's label shows its info window. */
    void onMarkerClicked(Marker marker) {
        // Only the info window opens here, whereas on the real map a marker tap by default also
        // moves the camera to center the marker.
        showInfoWindow(marker);
    }

    private void changeCamera(CameraUpdate update) {
        if (update == null) {
            throw new NullPointerException("CameraUpdate must not be null");
        }
        mCamera = update.applyTo(mCamera);
        redraw();
        requestCameraIdle();
    }

    /** Camera changes made before the idle event runs are reported by that one event. */
    private void requestCameraIdle() {
        if (mIdlePending) {
            return;
        }
        mIdlePending = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            mIdlePending = false;
            if (mOnCameraIdleListener != null) {
                mOnCameraIdleListener.onCameraIdle();
            }
        });
    }

    /**
     * The adapter's getInfoWindow view is shown as it is; if that is null its getInfoContents view
     * is shown in a default frame; without an adapter (or if both are null) the marker's title is
     * shown. A marker with neither a title nor an adapter view shows no info window.
     */
    private void showInfoWindow(Marker marker) {
        if (!mMarkers.contains(marker)) {
            return;
        }
        View content = null;
        if (mInfoWindowAdapter != null) {
            content = mInfoWindowAdapter.getInfoWindow(marker);
            if (content == null) {
                View inner = mInfoWindowAdapter.getInfoContents(marker);
                if (inner != null) {
                    content = StandInMapView.defaultInfoFrame(mContext, inner);
                }
            }
        }
        if (content == null && marker.getTitle() != null) {
            content = StandInMapView.defaultInfoFrame(mContext,
                    StandInMapView.label(mContext, marker.getTitle()));
        }
        if (content == null) {
            return;
        }
        mInfoWindowMarker = marker;
        // The view is kept live in the layout, whereas the real map draws the info window as a
        // static image, so later changes to the view show here but not there.
        mInfoWindowView = content;
        redraw();
    }

    private void redraw() {
        if (mView != null) {
            mView.render();
        }
    }
}
