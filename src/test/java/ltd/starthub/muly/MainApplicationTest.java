/* Each start-up step of MainApplication reaches its result. */
package ltd.starthub.muly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import analytics.AnalyticsEventListener;

import android.app.NotificationManager;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.arthenica.mobileffmpeg.Config;
import com.facebook.appevents.r;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.libraries.places.api.Places;

import drawee.FrescoInitializer;

import emoji.EmojiManager;

import ffmpeg.ConfigLogger;

import io.sentry.Sentry;

import iq.ApiService;

import java.io.File;
import java.nio.file.Files;

import media.ImageDecoderConfig;

import nativeloader.NativeLoaderState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pipeline.PipelineFactory;

import prefs.PreferencesHolder;

import social.FacebookLoginInitializer;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    /**
     * Robolectric creates the application from the manifest and runs its onCreate before each
     * test.
     */
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    /**
     * The variant starts at 1 and grows by one for each provider checked in variantChoosesSet.
     */
    private int variant = 1;

    @Test
    public void savedLocaleApplies() {
        // commit() writes synchronously, so the locale is saved before the configuration change
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("locale", "fr").commit();
        // A configuration change applies the saved locale again over the system one.
        app.onConfigurationChanged(app.getResources().getConfiguration());
        assertEquals("fr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void registryHoldsServices() {
        // request() only builds the HTTP request, so the path can be checked without a server.
        assertEquals("/live-streams/one", MainApplication.serviceManager.get(ApiService.class).getLiveStream(1)
                .request().url().encodedPath());
        // The registry looks services up by class name and gives null for a class that was never
        // registered.
        assertTrue(MainApplication.serviceManager.get(AnalyticsEventListener.class) != null);
    }

    @Test
    public void sentryStartsWithDsn() {
        assertEquals(app.getString(R.string.sentry_dsn), Sentry.getCurrentHub().getOptions().getDsn());
    }

    @Test
    public void facebookStarts() {
        // Both static fields must hold this application, not another context.
        assertTrue(FacebookLoginInitializer.context == app && r.a_2.activated == app);
    }

    @Test
    public void ffmpegHoldsCallbacks() {
        // The start hands its callbacks to the ffmpeg Config, which keeps them in static fields.
        assertTrue(Config.a instanceof ConfigLogger && Config.c instanceof ImageDecoderConfig);
    }

    @Test
    public void imagePipelineStarts() {
        // The image pipeline is ready only if all three are set and the drawee view shares
        // FrescoInitializer's supplier.
        assertTrue(PipelineFactory.instance.config != null && NativeLoaderState.delegate != null
                && SimpleDraweeView.S != null && SimpleDraweeView.S == FrescoInitializer.controllerBuilderSupplier);
    }

    @Test
    public void variantChoosesSet() {
        Resources base = app.getResources();
        // Only the emoji variant integer is overridden, and every other resource comes from the
        // real set.
        var resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public int getInteger(int id) {
                return id == R.integer.emoji_variant ? variant : super.getInteger(id);
            }
        };
        // A second application object that reads these resources lets onCreate run once for each
        // variant value.
        var other = new MainApplication() {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
        // attachBaseContext gives the new application a working context before its onCreate runs.
        other.attachBaseContext(app.getBaseContext());
        // Variants 1, 2 and 3 choose their own emoji config, and 4 falls through to the default.
        for (String provider : new String[] {"VariantOne", "VariantTwo", "VariantThree", "Default"}) {
            other.onCreate();
            assertEquals("Emoji" + provider + "Config", EmojiManager.provider.getClass().getSimpleName());
            variant++;
        }
    }

    @Test
    public void placesStartWithKey() {
        assertEquals(app.getString(R.string.locations_api_key), Places.apiKey);
    }

    @Test
    public void preferencesAreDefaultFile() {
        // The holder must keep the default preferences instance itself, so reads through either
        // one see the same values.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app) == PreferencesHolder.preferences);
    }

    @Test
    public void notificationChannelExists() {
        // The channel is made during start-up, and its name comes from resources.
        var channel = app.getSystemService(NotificationManager.class)
                .getNotificationChannel(app.getString(R.string.notification_channel_id));
        assertEquals(app.getString(R.string.notification_channel_name), channel.getName());
        // The channel shows lights in the app's primary colour.
        assertTrue(channel.shouldShowLights() && channel.getLightColor() == app.getColor(R.color.colorPrimary));
    }

    private File cached(String name, String text) throws Exception {
        // Each file goes straight into the cache directory, where start-up looks for media to
        // delete.
        return Files.writeString(app.getCacheDir().toPath().resolve(name), text).toFile();
    }

    @Test
    public void cacheCleanupDeletesMedia() throws Exception {
        File gif = cached("a.gif", "x");
        File png = cached("b.png", "x");
        File mp4 = cached("c.mp4", "x");
        File text = cached("f.txt", "x");
        File empty = cached("d.gif", "");
        File folder = new File(app.getCacheDir(), "e.mp4");
        folder.mkdir();
        // Running the start again performs the cache cleanup on the files made above.
        app.onCreate();
        // Non-empty gif, png and mp4 files are deleted.
        assertFalse(gif.exists() || png.exists() || mp4.exists());
        // Other extensions, empty files and directories are kept, even with a media name such as
        // e.mp4.
        assertTrue(text.exists() && empty.exists() && folder.exists());
    }
}
