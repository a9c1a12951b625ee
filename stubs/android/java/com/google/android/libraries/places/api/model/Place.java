// Stand-in for the Places SDK's Place: the place the autocomplete stand-in returns. Fields that
// were not asked for are null.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {

    public enum Field {
        ID,
        NAME,
        ADDRESS,
        LAT_LNG
    }

    public abstract String getId();

    public abstract String getName();

    public abstract String getAddress();

    public abstract LatLng getLatLng();

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String mId;
        private String mName;
        private String mAddress;
        private LatLng mLatLng;

        Builder() {
        }

        public Builder setId(String id) {
            mId = id;
            return this;
        }

        public Builder setName(String name) {
            mName = name;
            return this;
        }

        public Builder setAddress(String address) {
            mAddress = address;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            mLatLng = latLng;
            return this;
        }

        public Place build() {
            return new Simple(mId, mName, mAddress, mLatLng);
        }
    }

    private static final class Simple extends Place {
        private final String mId;
        private final String mName;
        private final String mAddress;
        private final LatLng mLatLng;

        Simple(String id, String name, String address, LatLng latLng) {
            mId = id;
            mName = name;
            mAddress = address;
            mLatLng = latLng;
        }

        @Override
        public String getId() {
            return mId;
        }

        @Override
        public String getName() {
            return mName;
        }

        @Override
        public String getAddress() {
            return mAddress;
        }

        @Override
        public LatLng getLatLng() {
            return mLatLng;
        }

        @Override
        public String toString() {
            return "Place{id=" + mId + ", name=" + mName + ", address=" + mAddress + ", latLng=" + mLatLng + "}";
        }
    }
}
