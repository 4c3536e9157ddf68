/* Stands in for androidx MultiDex: a VM of version 2 or later (ART) loads every dex file itself. */
package multidex;

import android.content.Context;

import java.io.File;

public class MultiDexInstaller {
    public static final boolean vmMultidexCapable =
            System.getProperty("java.vm.version", "").matches("([2-9]|\\d\\d).*");

    /** This build ships one dex file: there is nothing to install. */
    public static void install(Context context, File sourceApk, File dataDir) {
    }
}
