/* Stands in for AdColony's app options. */
package adcolony;

import android.content.Context;

public class AdColonyOptions {
    public String appId;
    public final AdColonyBundle bundle = new AdColonyBundle();

    public void prepare(Context context) {
    }
}
