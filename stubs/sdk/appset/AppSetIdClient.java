/* Stands in for the App Set ID service: answers a random UUID. */
package appset;

import android.content.Context;

import java.util.UUID;
import java.util.function.Consumer;

public class AppSetIdClient {
    public AppSetIdClient(Context context) {
    }

    public Task getAppSetIdInfo() {
        return new Task();
    }

    public static class Task {
        private final String appSetId = UUID.randomUUID().toString();

        public void addOnSuccessListener(Consumer<String> listener) {
            listener.accept(appSetId);
        }
    }
}
