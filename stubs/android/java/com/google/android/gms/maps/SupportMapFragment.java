// Stand-in for Google Maps' SupportMapFragment: a real androidx Fragment whose view is a plain
// map surface; getMapAsync calls back on the main thread once that view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

/**
 * The GoogleMap it hands out keeps its markers and camera for the fragment's lifetime.
 */
public class SupportMapFragment extends Fragment {

    private final List<OnMapReadyCallback> mPendingCallbacks = new ArrayList<>();
    private GoogleMap mMap;
    private StandInMapView mMapView;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMapView = new StandInMapView(inflater.getContext());
        if (mMap == null) {
            mMap = new GoogleMap(requireContext());
        }
        mMap.attach(mMapView);
        deliverPendingCallbacks();
        return mMapView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMap != null && mMapView != null) {
            mMap.detach(mMapView);
        }
        mMapView = null;
    }

    /** The callback runs on the main thread once the map's view exists, never from inside this call. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // No main-thread check here; the Maps SDK throws IllegalStateException when getMapAsync is
        // called off the main thread.
        if (callback == null) {
            throw new NullPointerException("callback must not be null");
        }
        mPendingCallbacks.add(callback);
        if (mMapView != null) {
            deliverPendingCallbacks();
        }
    }

    private void deliverPendingCallbacks() {
        if (mPendingCallbacks.isEmpty()) {
            return;
        }
        final List<OnMapReadyCallback> callbacks = new ArrayList<>(mPendingCallbacks);
        mPendingCallbacks.clear();
        final GoogleMap map = mMap;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (OnMapReadyCallback callback : callbacks) {
                callback.onMapReady(map);
            }
            map.onMapLoaded();
        });
    }
}
