/* Holds the app's shared preferences, opened once at start. */
package prefs;

import android.content.SharedPreferences;

public class PreferencesHolder {
    public static SharedPreferences preferences;
}
