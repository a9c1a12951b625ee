// Stand-in for the Places SDK's Place: the place the autocomplete stand-in returns (its position,
// the one part the app reads). A position that was not asked for is null.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {

    public enum Field {
        ID,
        NAME,
        ADDRESS,
        LAT_LNG
    }

    public abstract LatLng getLatLng();

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private LatLng mLatLng;

        Builder() {
        }

        public Builder setLatLng(LatLng latLng) {
            mLatLng = latLng;
            return this;
        }

        public Place build() {
            return new Simple(mLatLng);
        }
    }

    private static final class Simple extends Place {
        private final LatLng mLatLng;

        Simple(LatLng latLng) {
            mLatLng = latLng;
        }

        @Override
        public LatLng getLatLng() {
            return mLatLng;
        }

        @Override
        public String toString() {
            return "Place{latLng=" + mLatLng + "}";
        }
    }
}
