// Stand-in for com.google.android.libraries.places.api.Places (Places SDK for Android, not served in a
// version that still has this API): keeps the key and locale the app initialises Places with.
package com.google.android.libraries.places.api;

import android.content.Context;

import java.util.Locale;

/**
 * Process-wide Places setup. The stand-in's search works on a local data file, so the key is only
 * kept, never sent anywhere.
 */
public final class Places {
    public static String apiKey;
    public static Locale locale;

    private Places() {
    }

    public static void initialize(Context context, String apiKey, Locale locale) {
        Places.apiKey = apiKey;
        Places.locale = locale;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
