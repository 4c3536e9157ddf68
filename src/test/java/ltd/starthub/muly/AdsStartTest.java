/* The ads steps of MainApplication, the AdColony rate limit and the ad lookups. */
package ltd.starthub.muly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import adcolony.AdColonyController;
import adcolony.AdColonyLog;
import adcolony.AdColonyState;
import adcolony.AppSetIdManager;
import adcolony.ConfigureRateLimiter;

import ads.AdsSdkManager;

import callbacks.DefaultInitListener;
import callbacks.MoPubListener;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.mopub.common.MoPub;
import com.mopub.common.logging.MoPubLog;

import config.AdvertisementRepository;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The application's onCreate has already run once before each test, so each test sees the state of
 * a normal start.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsStartTest {
    /**
     * The test counts how often this exact line appears in AdColonyLog.lines, since earlier starts
     * may already have logged it.
     */
    private static final String REFUSED =
            "Cannot configure AdColony; configuration mechanism requires 5 seconds between attempts.";

    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @Test
    public void adsSdkInitialisesOnceOnTheInitExecutor() throws Exception {
        // The listeners were registered by the start that ran before the test.
        AdsSdkManager sdk = AdsSdkManager.getInstance();
        assertFalse(sdk.listeners.isEmpty());
        // One five-second deadline covers every listener, not each one separately.
        long end = System.currentTimeMillis() + 5000;
        // Told on the init executor: useBackgroundThread is off, useInitExecutor and the flag are on.
        for (Runnable listener : sdk.listeners) {
            // Each listener records the thread it was told on, and this loop polls until that
            // thread name is set or the deadline passes.
            while (((DefaultInitListener) listener).threadName == null && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            assertEquals("ads-init", ((DefaultInitListener) listener).threadName);
        }
        int listeners = sdk.listeners.size();
        // A second start must neither add listeners nor run the initialisation again.
        app.onCreate();
        assertEquals(listeners, sdk.listeners.size());
        // The SDK's manager counts its initialisations, and one means the repeat start above was
        // skipped.
        assertEquals(1, sdk.manager.initializations);
    }

    @Test
    public void adColonyIsConfiguredWithTheAppId() throws Exception {
        // Clearing the last configure time keeps this start from being refused by the rate limit
        // after an earlier test's start.
        ConfigureRateLimiter.lastConfigureTime = 0;
        AppSetIdManager appSetIds = AdColonyState.controller.getAppSetIdManager();
        // Emptying the app set id forces the start to make a new one.
        appSetIds.appSetId = "";
        app.onCreate();
        AdColonyController controller = AdColonyState.controller;
        String appId = app.getString(R.string.adcolony_app_id);
        assertEquals(appId, controller.getOptions().appId);
        assertTrue(controller.launched && controller.sessionFlag.get());
        // fromString throws unless the new id has the UUID form.
        UUID.fromString(appSetIds.appSetId);
        assertTrue(appSetIds.readySignal.get());
        File appInfo = new File(app.getFilesDir(), "adc3/AppInfo");
        // Configuring writes the app id to adc3/AppInfo in the app's files directory as JSON.
        assertEquals(appId, new JSONObject(new String(Files.readAllBytes(appInfo.toPath()))).get("appId"));
    }

    @Test
    public void audienceNetworkStartsWithTheTestDevice() {
        assertSame(app, AudienceNetworkAds.context);
        assertTrue(AdSettings.testDevices.contains(app.getString(R.string.facebook_test_device_id)));
    }

    @Test
    public void moPubStartsWithTheFirstUnitAndNoLog() {
        // MoPub is configured with the first MoPub unit from the advertisement data, and logging
        // is off.
        assertEquals("unit-1", MoPub.configuration.adUnitId);
        assertEquals(MoPubLog.LogLevel.NONE, MoPub.configuration.logLevel);
        assertTrue(((MoPubListener) MoPub.listener).initialized);
    }

    @Test
    public void aSecondConfigureWithinFiveSecondsIsRefused() {
        // With the limiter reset, the first start configures, and the count below is only a
        // baseline.
        ConfigureRateLimiter.lastConfigureTime = 0;
        app.onCreate();
        int refused = Collections.frequency(AdColonyLog.lines, REFUSED);
        // A start straight after is within five seconds of the last configure, so it is refused
        // and the count grows by one.
        app.onCreate();
        assertEquals(refused + 1, Collections.frequency(AdColonyLog.lines, REFUSED));
        // Moving the last configure time back 5,000 ms makes the next start count as five seconds
        // later, so it is accepted and the count stays the same.
        ConfigureRateLimiter.lastConfigureTime -= 5000;
        app.onCreate();
        assertEquals(refused + 1, Collections.frequency(AdColonyLog.lines, REFUSED));
    }

    @Test
    public void advertisementsAreFoundByNetworkAndByPlace() {
        // Lookups by network return every advertisement of that network, and an unknown network
        // returns an empty list.
        assertEquals("zone-1", AdvertisementRepository.getAds("adcolony").get(0).unit);
        assertEquals(1, AdvertisementRepository.getAds("mopub").size());
        assertTrue(AdvertisementRepository.getAds("none").isEmpty());
        // Lookups by place and type give null when nothing matches, whether the type differs or
        // the place does.
        assertEquals("banner-1", AdvertisementRepository.getAdvertisement("discover", "banner").unit);
        assertNull(AdvertisementRepository.getAdvertisement("discover", "video"));
        assertNull(AdvertisementRepository.getAdvertisement("home", "banner"));
    }
}
