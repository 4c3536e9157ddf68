/* Run when the ads SDK is initialised; keeps its thread. */
package callbacks;

public class DefaultInitListener implements Runnable {
    // Null until run.
    public volatile String threadName;

    @Override
    public void run() {
        threadName = Thread.currentThread().getName();
    }
}
