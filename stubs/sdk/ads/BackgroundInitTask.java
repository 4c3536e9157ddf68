/* Stands in for the ads SDK's executor init task. */
package ads;

import android.content.Context;

public class BackgroundInitTask implements Runnable {
    private final AdsSdkManager sdkManager;
    private final Context context;

    public BackgroundInitTask(AdsSdkManager sdkManager, Context context, Runnable listener) {
        this.sdkManager = sdkManager;
        this.context = context;
    }

    @Override
    public void run() {
        sdkManager.initializeOnCallingThread(context);
    }
}
