/* Stands in for the ads SDK's flag values. */
package ads;

import common.FeatureFlagKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdsSettingsProvider {
    public static final AdsSettingsProvider instance = new AdsSettingsProvider();

    public final Map<FeatureFlagKey, Object> flags = new ConcurrentHashMap<>();
}
