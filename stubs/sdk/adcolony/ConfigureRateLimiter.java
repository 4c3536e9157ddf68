/* Stands in for AdColony's 5-second configure limit. */
package adcolony;

public class ConfigureRateLimiter {
    public static long lastConfigureTime;

    public static synchronized boolean isThrottled(int mode, Object tag) {
        long now = System.currentTimeMillis();
        if (now - lastConfigureTime < 5000) {
            return true;
        }
        lastConfigureTime = now;
        return false;
    }
}
