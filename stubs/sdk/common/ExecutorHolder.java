/* Stands in for the ads SDK's executors. */
package common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {
    public static final ExecutorService backgroundExecutor =
            Executors.newSingleThreadExecutor(task -> new Thread(task, "ads-background"));
    public static final ExecutorService initExecutor =
            Executors.newSingleThreadExecutor(task -> new Thread(task, "ads-init"));
}
