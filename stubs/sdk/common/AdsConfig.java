/* Stands in for the ads SDK's flag defaults. */
package common;

import ads.AdsSettingsProvider;

import android.content.Context;

public class AdsConfig {
    public static final FeatureFlagKey initOnBackgroundThread = new FeatureFlagKey();

    public static void initialize(Context context) {
        AdsSettingsProvider.instance.flags.putIfAbsent(initOnBackgroundThread, true);
    }
}
