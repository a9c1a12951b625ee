// Part of the Google Maps stand-in: the plain view of a SupportMapFragment (camera position,
// one small label per marker, the shown info window; no tiles).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapModelBridge;
import com.google.android.gms.maps.model.Marker;
import java.util.Locale;

final class StandInMapView extends FrameLayout {

    static final int SURFACE_COLOR = 0xFFE6EEE4;

    private final TextView mCameraLabel;
    private final LinearLayout mMarkerList;
    private final FrameLayout mInfoWindowHolder;
    private GoogleMap mMap;

    StandInMapView(Context context) {
        super(context);
        setBackgroundColor(SURFACE_COLOR);
        setContentDescription("map");
        setClickable(true);
        setOnClickListener(v -> {
            if (mMap != null) {
                mMap.onSurfaceClicked();
            }
        });

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(8);
        column.setPadding(pad, pad, pad, pad);
        mCameraLabel = new TextView(context);
        mCameraLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mCameraLabel.setTextColor(0xFF5F6B5C);
        column.addView(mCameraLabel);
        mMarkerList = new LinearLayout(context);
        mMarkerList.setOrientation(LinearLayout.VERTICAL);
        column.addView(mMarkerList);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mInfoWindowHolder = new FrameLayout(context);
        LayoutParams holderParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        holderParams.bottomMargin = dp(16);
        addView(mInfoWindowHolder, holderParams);
    }

    void bind(GoogleMap map) {
        mMap = map;
    }

    void render() {
        if (mMap == null) {
            return;
        }
        LatLng target = mMap.getCameraPosition().target;
        // The real map view shows no such text; TeamMapJobsTest finds the camera through this
        // line.
        mCameraLabel.setText(String.format(Locale.US, "%.5f, %.5f · zoom %.1f%s",
                target.latitude, target.longitude, mMap.getCameraPosition().zoom,
                mMap.isMyLocationEnabled() ? " · my location on" : ""));

        mMarkerList.removeAllViews();
        for (Marker marker : mMap.markers()) {
            mMarkerList.addView(markerLabel(marker));
        }

        mInfoWindowHolder.removeAllViews();
        View info = mMap.infoWindowView();
        if (info != null) {
            if (info.getParent() instanceof ViewGroup) {
                ((ViewGroup) info.getParent()).removeView(info);
            }
            mInfoWindowHolder.addView(info);
        }
    }

    private View markerLabel(Marker marker) {
        LatLng position = MapModelBridge.positionOf(marker);
        String text = marker.getTitle() != null
                ? marker.getTitle()
                : String.format(Locale.US, "%.5f, %.5f", position.latitude, position.longitude);
        TextView label = label(getContext(), text);
        label.setContentDescription("marker " + text);
        Bitmap icon = MapModelBridge.iconOf(marker);
        if (icon != null) {
            BitmapDrawable drawable = new BitmapDrawable(getResources(), icon);
            drawable.setBounds(0, 0, dp(20), dp(20));
            label.setCompoundDrawables(drawable, null, null, null);
            label.setCompoundDrawablePadding(dp(4));
        } else {
            // Where the real map draws its default pin, this stub puts a bullet before the label
            // instead.
            label.setText("\u25CF " + text);
        }
        if (marker == mMap.infoWindowMarker()) {
            label.setTextColor(Color.BLACK);
        }
        label.setClickable(true);
        label.setOnClickListener(v -> mMap.onMarkerClicked(marker));
        return label;
    }

    static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setTextColor(0xFF33402F);
        label.setGravity(Gravity.CENTER_VERTICAL);
        return label;
    }

    /** A white rounded frame around info-window contents. */
    static View defaultInfoFrame(Context context, View contents) {
        FrameLayout frame = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        float density = context.getResources().getDisplayMetrics().density;
        background.setCornerRadius(4 * density);
        frame.setBackground(background);
        int pad = Math.round(8 * density);
        frame.setPadding(pad, pad, pad, pad);
        if (contents.getParent() instanceof ViewGroup) {
            ((ViewGroup) contents.getParent()).removeView(contents);
        }
        frame.addView(contents);
        return frame;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
