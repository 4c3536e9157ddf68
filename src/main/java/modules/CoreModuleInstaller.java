/* Installs the core services: none yet, as no step reads one. */
package modules;

import android.content.Context;

import registry.ServiceRegistry;

public class CoreModuleInstaller {
    public CoreModuleInstaller(Context context) {
    }

    public void install(ServiceRegistry registry) {
    }
}
