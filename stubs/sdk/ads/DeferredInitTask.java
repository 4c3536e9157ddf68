/* Stands in for the ads SDK's init-executor task. */
package ads;

import android.content.Context;

public class DeferredInitTask extends BackgroundInitTask {
    public DeferredInitTask(AdsSdkManager sdkManager, Context context, Runnable listener) {
        super(sdkManager, context, listener);
    }
}
