/* Stands in for the ads SDK's init thread switches. */
package common;

import java.util.concurrent.atomic.AtomicBoolean;

public class BooleanFlags {
    public static final AtomicBoolean useBackgroundThread = new AtomicBoolean(false);
    public static final AtomicBoolean useInitExecutor = new AtomicBoolean(true);
}
