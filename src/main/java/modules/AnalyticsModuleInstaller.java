/* Installs the analytics services: none yet, as no step reads one. */
package modules;

import android.content.Context;

import registry.ServiceRegistry;

public class AnalyticsModuleInstaller {
    public AnalyticsModuleInstaller(Context context) {
    }

    public void install(ServiceRegistry registry) {
    }
}
