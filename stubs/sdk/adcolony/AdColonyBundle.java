/* Stands in for AdColony's bundle of options. */
package adcolony;

import java.util.HashMap;
import java.util.Map;

public class AdColonyBundle {
    public final Map<String, Object> values = new HashMap<>();

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public boolean has(String key) {
        return values.containsKey(key);
    }
}
