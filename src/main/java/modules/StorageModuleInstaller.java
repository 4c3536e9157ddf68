/* Installs the storage services: none yet, as no step reads one. */
package modules;

import android.content.Context;

import registry.ServiceRegistry;

public class StorageModuleInstaller {
    public StorageModuleInstaller(Context context) {
    }

    public void install(ServiceRegistry registry) {
    }
}
