/* Stands in for AdColony's executor. */
package adcolony;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdColonyExecutors {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void applyOptions(Context context, AdColonyOptions options) {
    }
}
