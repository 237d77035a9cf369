// Stand-in for com.google.android.libraries.places.widget.model.AutocompleteActivityMode (Places SDK for
// Android, not served in a version that still has this API).
package com.google.android.libraries.places.widget.model;

/**
 * How the autocomplete screen is shown; the stand-in's search screen is always full screen.
 */
public enum AutocompleteActivityMode {
    FULLSCREEN
}
