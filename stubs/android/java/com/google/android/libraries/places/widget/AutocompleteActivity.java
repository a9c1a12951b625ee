// Stand-in for the Places SDK's autocomplete screen: returns RESULT_OK with a place made from the
// query typed here; Back returns RESULT_CANCELED.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.maps.model.LatLng;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The LatLng is derived deterministically from the query text.
 */
public class AutocompleteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        column.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("Search a place");
        column.addView(title);
        EditText query = new EditText(this);
        query.setHint("Search");
        query.setSingleLine(true);
        query.setContentDescription("autocomplete query");
        column.addView(query, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button select = new Button(this);
        select.setText("Select");
        select.setOnClickListener(v -> {
            String text = query.getText().toString();
            if (!text.trim().isEmpty()) {
                finishWithPlace(text);
            }
        });
        column.addView(select);
        setContentView(column);
    }

    private void finishWithPlace(String rawQuery) {
        String query = rawQuery.trim();
        ArrayList<String> fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        Intent data = new Intent();
        data.putExtra(Autocomplete.EXTRA_PLACE_PRESENT, true);
        // Only LAT_LNG is ever filled; ID, NAME and ADDRESS, which the Places SDK returns when
        // they are requested, are never set.
        if (fields == null || fields.contains("LAT_LNG")) {
            // The point comes from the trimmed, lower-cased query, so the same text in any case
            // gives the same point; the Places SDK instead returns the location of the prediction
            // the user picks.
            data.putExtra(Autocomplete.EXTRA_PLACE_LAT_LNG, latLngFor(fnv1a64(query.toLowerCase(Locale.ROOT))));
        }
        setResult(RESULT_OK, data);
        finish();
    }

    /** Latitude in [-60, 70), longitude in [-180, 180), from the query's hash, 6 decimals. */
    static LatLng latLngFor(long hash) {
        long latPart = Long.remainderUnsigned(hash, 130_000_000L);
        long lngPart = Long.remainderUnsigned(Long.rotateLeft(hash, 32) * 0x9E3779B97F4A7C15L, 360_000_000L);
        return new LatLng(-60.0 + latPart / 1_000_000.0, -180.0 + lngPart / 1_000_000.0);
    }

    private static long fnv1a64(String text) {
        long hash = 0xcbf29ce484222325L;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            hash ^= (b & 0xff);
            hash *= 0x100000001b3L;
        }
        return hash;
    }
}
