// Stand-in for the Places SDK's Autocomplete: the intent opens the stand-in AutocompleteActivity,
// which returns a place made from the query (the initial query, or one typed on its screen).
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

    // Intent extras shared with AutocompleteActivity (stand-in names).
    static final String EXTRA_MODE = "places_standin_mode";
    static final String EXTRA_FIELDS = "places_standin_fields";
    static final String EXTRA_INITIAL_QUERY = "places_standin_initial_query";
    static final String EXTRA_PLACE_PRESENT = "places_standin_place";
    static final String EXTRA_PLACE_ID = "places_standin_place_id";
    static final String EXTRA_PLACE_NAME = "places_standin_place_name";
    static final String EXTRA_PLACE_ADDRESS = "places_standin_place_address";
    static final String EXTRA_PLACE_LAT_LNG = "places_standin_place_lat_lng";

    private Autocomplete() {
    }

    /** The place in a RESULT_OK intent from the autocomplete activity. */
    @SuppressWarnings("deprecation") // getParcelableExtra(String): the typed overload needs API 33
    public static Place getPlaceFromIntent(Intent intent) {
        if (intent == null || !intent.getBooleanExtra(EXTRA_PLACE_PRESENT, false)) {
            throw new IllegalArgumentException("Intent does not hold a Place from the autocomplete activity");
        }
        return Place.builder()
                .setId(intent.getStringExtra(EXTRA_PLACE_ID))
                .setName(intent.getStringExtra(EXTRA_PLACE_NAME))
                .setAddress(intent.getStringExtra(EXTRA_PLACE_ADDRESS))
                .setLatLng(intent.<LatLng>getParcelableExtra(EXTRA_PLACE_LAT_LNG))
                .build();
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mMode;
        private final List<Place.Field> mFields;
        private String mInitialQuery;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> placeFields) {
            if (mode == null || placeFields == null) {
                throw new NullPointerException("mode and placeFields must not be null");
            }
            mMode = mode;
            mFields = new ArrayList<>(placeFields);
        }

        /** The query the activity answers at once; without it the activity asks for one. */
        public IntentBuilder setInitialQuery(String query) {
            mInitialQuery = query;
            return this;
        }

        public Intent build(Context context) {
            ArrayList<String> fields = new ArrayList<>();
            for (Place.Field field : mFields) {
                fields.add(field.name());
            }
            Intent intent = new Intent(context, AutocompleteActivity.class);
            intent.putExtra(EXTRA_MODE, mMode.name());
            intent.putStringArrayListExtra(EXTRA_FIELDS, fields);
            if (mInitialQuery != null) {
                intent.putExtra(EXTRA_INITIAL_QUERY, mInitialQuery);
            }
            return intent;
        }
    }
}
