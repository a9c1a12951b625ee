// Stand-in for the Places SDK's Autocomplete: the intent opens the stand-in AutocompleteActivity,
// which returns a place made from the query typed on its screen.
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
    static final String EXTRA_FIELDS = "places_standin_fields";
    static final String EXTRA_PLACE_PRESENT = "places_standin_place";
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
                .setLatLng(intent.<LatLng>getParcelableExtra(EXTRA_PLACE_LAT_LNG))
                .build();
    }

    public static class IntentBuilder {
        private final List<Place.Field> mFields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> placeFields) {
            if (mode == null || placeFields == null) {
                throw new NullPointerException("mode and placeFields must not be null");
            }
            // mode is only null-checked and then dropped; in the Places SDK it picks between a
            // full-screen and an overlay screen.
            mFields = new ArrayList<>(placeFields);
        }

        public Intent build(Context context) {
            ArrayList<String> fields = new ArrayList<>();
            for (Place.Field field : mFields) {
                fields.add(field.name());
            }
            Intent intent = new Intent(context, AutocompleteActivity.class);
            intent.putStringArrayListExtra(EXTRA_FIELDS, fields);
            return intent;
        }
    }
}
