/* Stands in for the ads SDK's debug log. */
package common;

import adslog.AdsLogger;

import android.util.Log;

public class DebugLogger {
    public static final AdsLogger logger = new AdsLogger();

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
