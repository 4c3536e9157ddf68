/* Stands in for the ads SDK's logger type. */
package adslog;

import android.util.Log;

public class AdsLogger {
    public void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
