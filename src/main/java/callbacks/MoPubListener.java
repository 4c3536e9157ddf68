/* Run when MoPub has started. */
package callbacks;

public class MoPubListener implements Runnable {
    public boolean initialized;

    @Override
    public void run() {
        initialized = true;
    }
}
