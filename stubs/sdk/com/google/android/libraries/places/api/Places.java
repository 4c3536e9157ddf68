/* Stands in for the Google Places SDK's initialisation: keeps the API key. */
package com.google.android.libraries.places.api;

import android.content.Context;

public class Places {
    public static String apiKey;

    public static void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }
}
