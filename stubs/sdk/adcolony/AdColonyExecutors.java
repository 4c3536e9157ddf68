/* Stands in for AdColony's executors: handing on new options. */
package adcolony;

import android.content.Context;

public class AdColonyExecutors {
    public static void applyOptions(Context context, AdColonyOptions options) {
    }
}
