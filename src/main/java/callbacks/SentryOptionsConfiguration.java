/* Sentry's options at start: reports go to the DSN it was given. */
package callbacks;

import io.sentry.Sentry;
import io.sentry.android.core.SentryAndroidOptions;

public class SentryOptionsConfiguration implements Sentry.OptionsConfiguration<SentryAndroidOptions> {
    private final String dsn;

    /** kind: the call site (0: app start); it changes nothing. */
    public SentryOptionsConfiguration(int kind, String dsn) {
        this.dsn = dsn;
    }

    @Override
    public void configure(SentryAndroidOptions options) {
        options.setDsn(dsn);
    }
}
