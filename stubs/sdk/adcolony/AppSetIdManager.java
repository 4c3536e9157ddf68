/* Stands in for AdColony's App Set ID store (in memory). */
package adcolony;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppSetIdManager {
    public volatile String appSetId = "";
    public final AtomicBoolean readySignal = new AtomicBoolean();

    public void load(Context context, Object callback) {
    }
}
