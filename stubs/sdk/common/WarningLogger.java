/* Stands in for Facebook's log helper: logs a warning tagged with the class name. */
package common;

import android.util.Log;

public class WarningLogger {
    public static void warn(Class<?> source, String message) {
        Log.w(source.getSimpleName(), message);
    }
}
