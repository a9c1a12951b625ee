// Stand-in for the Places SDK's AutocompleteActivityMode (the value the app uses). The stand-in
// autocomplete screen looks the same in every mode.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    /**
     * The Places SDK also has OVERLAY.
     */
    FULLSCREEN
}
