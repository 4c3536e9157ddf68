/* Stands in for the locale helper: applies the saved locale (key "locale", default preferences), else the system's. */
package contextwrap;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

public class ContextWrapperHelper {
    public static Context wrap(Context base) {
        return base.createConfigurationContext(localized(base));
    }

    public static void refresh(Context context) {
        Resources resources = context.getResources();
        resources.updateConfiguration(localized(context), resources.getDisplayMetrics());
    }

    private static Configuration localized(Context context) {
        String saved = context.getSharedPreferences(context.getPackageName() + "_preferences", 0)
                .getString("locale", null);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(saved != null ? Locale.forLanguageTag(saved)
                : ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0));
        return config;
    }
}
