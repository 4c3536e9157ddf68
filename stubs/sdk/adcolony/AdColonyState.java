/* Stands in for AdColony's global state. */
package adcolony;

import android.content.Context;

public class AdColonyState {
    public static boolean configureRequested;
    public static boolean configured;
    public static boolean childDirected;
    public static Context context;
    public static AdColonyController controller;

    public static boolean isInitialized() {
        return controller != null;
    }

    public static AdColonyController getController() {
        return controller;
    }
}
