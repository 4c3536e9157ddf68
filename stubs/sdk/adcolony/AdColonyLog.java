/* Stands in for AdColony's log: keeps each line. */
package adcolony;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdColonyLog {
    public static final List<String> lines = new CopyOnWriteArrayList<>();

    public static void log(int category, int level, String message, boolean report) {
        lines.add(message);
        Log.i("AdColony", message);
    }
}
