/* Installs the error-reporting services: none yet, as no step reads one. */
package modules;

import android.content.Context;

import registry.ServiceRegistry;

public class ErrorReportingModuleInstaller {
    public ErrorReportingModuleInstaller(Context context) {
    }

    public void install(ServiceRegistry registry) {
    }
}
