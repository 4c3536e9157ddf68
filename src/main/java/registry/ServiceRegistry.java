/* The app's service registry: each service is kept under a name, normally its type's class name. */
package registry;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {
    public final Map<String, Object> services = new HashMap<>();

    public void register(String name, Object service) {
        services.put(name, service);
    }

    /** The service kept under type's class name, or null when none is. */
    public <T> T get(Class<T> type) {
        return type.cast(services.get(type.getName()));
    }
}
