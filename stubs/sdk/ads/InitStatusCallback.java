/* Stands in for the ads SDK's init-complete callback. */
package ads;

public class InitStatusCallback implements Runnable {
    private final AdsSdkManager sdkManager;

    public InitStatusCallback(AdsSdkManager sdkManager) {
        this.sdkManager = sdkManager;
    }

    @Override
    public void run() {
        synchronized (sdkManager.lock) {
            sdkManager.initializing = false;
            sdkManager.initialized = true;
        }
        for (Runnable listener : sdkManager.listeners) {
            listener.run();
        }
    }
}
