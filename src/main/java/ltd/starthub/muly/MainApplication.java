/*
 * Boots the application process in a fixed order. attachBaseContext swaps in a wrapped base
 * context and, on VMs that cannot load several dex files natively, installs the secondary dex
 * files before any other code runs. onCreate fills the static service registry through module
 * installers, then starts crash reporting, Facebook login, the image pipeline, the ads SDK
 * manager, emoji, places, preferences, the notification channel, cache cleanup and three ad
 * networks. Most steps are gated by resource switches, and each ad network is configured only when
 * the advertisement repository returns entries for it. Later steps rely on earlier ones; for
 * example, the pipeline factory reads a config that the module installers may have registered.
 */
package ltd.starthub.muly;

import adcolony.AdColonyBundle;
import adcolony.AdColonyController;
import adcolony.AdColonyExecutors;
import adcolony.AdColonyLog;
import adcolony.AdColonyOptions;
import adcolony.AdColonyState;
import adcolony.AppSetIdListener;
import adcolony.AppSetIdManager;
import adcolony.ConfigureRateLimiter;

import ads.AdsPathBuilder;
import ads.AdsSdkManager;
import ads.AdsSettingsProvider;
import ads.BackgroundInitTask;
import ads.DeferredInitTask;
import ads.InitStatusCallback;

import analytics.AnalyticsEventListener;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import appset.AppSetIdClient;

import callbacks.DefaultInitListener;
import callbacks.MoPubListener;
import callbacks.SentryOptionsConfiguration;

import com.arthenica.mobileffmpeg.Config;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.r;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer;
import com.google.android.libraries.places.api.Places;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;

import common.AdapterCreator;
import common.AdsConfig;
import common.BooleanFlags;
import common.BundleUtils;
import common.DebugLogger;
import common.EmojiDefaultConfig;
import common.EmojiVariantTwoConfig;
import common.ExecutorHolder;
import common.FeatureFlagKey;
import common.WarningLogger;

import compat.ColorResolver;

import config.AdConfigConstants;
import config.AdvertisementRepository;

import contextwrap.ContextWrapperHelper;

import drawee.ControllerBuilderSupplier;
import drawee.FrescoInitializer;

import emoji.EmojiManager;

import ffmpeg.ConfigLogger;

import filefilter.CompositeMediaFilter;
import filefilter.DefaultMediaFilter;
import filefilter.ExtensionListMediaFilter;
import filefilter.ExtensionMediaFilter;
import filefilter.MediaFilter;
import filefilter.MediaFilters;
import filefilter.SizeMediaFilter;

import files.CacheFileManager;

import io.sentry.android.core.AndroidLogger;
import io.sentry.android.core.SentryAndroid;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import loaders.NativeLoadFailureHandler;

import ltd.starthub.muly.data.models.Advertisement;

import media.ImageDecoderConfig;

import modules.AnalyticsModuleInstaller;
import modules.CoreModuleInstaller;
import modules.ErrorReportingModuleInstaller;
import modules.NamedServiceBinder;
import modules.NetworkModuleInstaller;
import modules.StorageModuleInstaller;

import multidex.MultiDexInstaller;

import nativeloader.NativeLoaderState;

import pipeline.PipelineConfig;
import pipeline.PipelineFactory;
import pipeline.PipelineFlags;

import prefs.PreferencesHolder;

import registry.ServiceRegistry;

import social.FacebookLoginInitializer;

import systrace.Systrace;

import variantone.EmojiVariantOneConfig;

import variantthree.EmojiVariantThreeConfig;

/**
 * Application subclass whose onCreate runs once per process, before any activity or service, so
 * everything set up here is in place for the rest of the app.
 */
public class MainApplication extends Application {
    /**
     * Static, so the registry outlives any component and every installer below writes into the
     * same instance that later lookups, such as the PipelineConfig lookup, read from.
     */
    public static final ServiceRegistry serviceManager = new ServiceRegistry();

    @Override
    public final void attachBaseContext(Context base) {
        // The wrapped context becomes the base, so every later call on this application, including
        // getApplicationInfo below, goes through the wrapper.
        super.attachBaseContext(ContextWrapperHelper.wrap(base));

        // Installation runs only when MultiDexInstaller reports that the VM cannot load multiple
        // dex files by itself.
        if (!MultiDexInstaller.vmMultidexCapable) {
            ApplicationInfo info = null;
            try {
                // The inner catch turns a RuntimeException into a null info, which skips
                // installation silently instead of failing startup.
                try {
                    info = getApplicationInfo();
                } catch (RuntimeException e) {
                    // application info unavailable; installation is skipped
                }
                if (info != null) {
                    // Passes the APK path and the app's private data directory as File objects for
                    // the installer to work with.
                    MultiDexInstaller.install(this, new File(info.sourceDir), new File(info.dataDir));
                }
            } catch (Exception e) {
                // Any other failure aborts startup with a RuntimeException that carries only the
                // original message text, not the exception as its cause.
                throw new RuntimeException(new StringBuilder("MultiDex installation failed (").append(e.getMessage()).append(").")
                        .toString());
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the wrapper again after a configuration change so that whatever
        // ContextWrapperHelper set up at attach time follows the new configuration.
        ContextWrapperHelper.refresh(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // All modules are installed before any step below reads from the registry; the
        // PipelineConfig lookup further down depends on this order.
        new CoreModuleInstaller(this).install(serviceManager);

        new AnalyticsModuleInstaller(this).install(serviceManager);
        final NamedServiceBinder analyticsBinder = new NamedServiceBinder();
        // The key is the listener interface's fully qualified class name, so a lookup must use
        // that exact string to find this binder.
        serviceManager.register(AnalyticsEventListener.class.getName(), analyticsBinder);

        new NetworkModuleInstaller(this).install(serviceManager);
        new StorageModuleInstaller(this).install(serviceManager);
        new ErrorReportingModuleInstaller(this).install(serviceManager);

        final String sentryDsn = getString(R.string.sentry_dsn);

        // Crash reporting starts only when the resource string is non-empty; otherwise it stays
        // off for the whole process.
        if (!TextUtils.isEmpty(sentryDsn)) {
            final SentryOptionsConfiguration sentryOptions = new SentryOptionsConfiguration(
                    0, sentryDsn
            );

            SentryAndroid.init(this, new AndroidLogger(), sentryOptions);
        }

        final boolean facebookEnabled = getResources().getBoolean(R.bool.facebook_login_enabled);

        // Facebook login and its related setup run only when the resource flag is true.
        if (facebookEnabled) {
            FacebookLoginInitializer.initialize(this);
            r.a_2.b(this, null);
        }

        Config.a = new ConfigLogger();
        Config.c = new ImageDecoderConfig();

        // May be null when no installed module registered a PipelineConfig; the branch below falls
        // back to a default config in that case.
        final PipelineConfig imagePipelineConfig = serviceManager.get(PipelineConfig.class);

        Systrace.isTracing();
        // A repeated initialization only logs a warning; it does not skip the pipeline setup that
        // follows.
        if (FrescoInitializer.initialized) {
            WarningLogger.warn(FrescoInitializer.class,
                    "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
        } else {
            FrescoInitializer.initialized = true;
        }
        PipelineFlags.enabled = true;

        boolean nativeLoaderInitialized;
        // The delegate is read under the class monitor so the check sees a consistent value
        // alongside other code that synchronizes on NativeLoaderState.class.
        synchronized (NativeLoaderState.class) {
            nativeLoaderInitialized = NativeLoaderState.delegate != null;
        }
        if (!nativeLoaderInitialized) {
            Systrace.isTracing();
            try {
                // Calls the static init(Context) by reflection; if the method is missing, not
                // accessible, or throws, NativeLoaderState is given a NativeLoadFailureHandler
                // instead.
                NativeCodeInitializer.class.getMethod("init", Context.class).invoke(null, this);
            } catch (IllegalAccessException e) {
                NativeLoaderState.init(new NativeLoadFailureHandler());
            } catch (InvocationTargetException e) {
                NativeLoaderState.init(new NativeLoadFailureHandler());
            } catch (NoSuchMethodException e) {
                NativeLoaderState.init(new NativeLoadFailureHandler());
            } finally {
                Systrace.isTracing();
            }
        }

        final Context pipelineContext = getApplicationContext();
        // With no registered config, a default one is built from the application context. Either
        // branch replaces any existing factory instance, warning first if one was already set.
        if (imagePipelineConfig == null) {
            synchronized (PipelineFactory.class) {
                Systrace.isTracing();
                final PipelineConfig.Builder configBuilder = new PipelineConfig.Builder(pipelineContext);
                final PipelineConfig defaultConfig = new PipelineConfig(configBuilder);
                // This inner lock on the same class is reentrant, so taking it while the outer one
                // is held cannot deadlock.
                synchronized (PipelineFactory.class) {
                    if (PipelineFactory.instance != null) {
                        WarningLogger.warn(PipelineFactory.class,
                                "ImagePipelineFactory has already been initialized! `ImagePipelineFactory.initialize(...)` should only be called once to avoid unexpected behavior.");
                    }
                    PipelineFactory.instance = new PipelineFactory(defaultConfig);
                }
                Systrace.isTracing();
            }
        } else {
            synchronized (PipelineFactory.class) {
                if (PipelineFactory.instance != null) {
                    WarningLogger.warn(PipelineFactory.class,
                            "ImagePipelineFactory has already been initialized! `ImagePipelineFactory.initialize(...)` should only be called once to avoid unexpected behavior.");
                }
                PipelineFactory.instance = new PipelineFactory(imagePipelineConfig);
            }
        }
        Systrace.isTracing();
        // The supplier is stored in two static fields and is created only after
        // PipelineFactory.instance has been assigned.
        SimpleDraweeView.S = FrescoInitializer.controllerBuilderSupplier = new ControllerBuilderSupplier(pipelineContext);
        Systrace.isTracing();
        Systrace.isTracing();

        final DefaultInitListener initListener = new DefaultInitListener();
        final AdsSdkManager adsSdkManager = AdsSdkManager.getInstance();
        final Object adsLock = adsSdkManager.lock;
        initialization:
        {
            // Only one caller can pass this block with initializing newly set. A concurrent caller
            // finds initializing true and only adds its listener, while a caller arriving after
            // completion only queries the status and adds no listener.
            synchronized (adsLock) {
                if (adsSdkManager.initializing) {
                    adsSdkManager.listeners.add(initListener);
                    break initialization;
                }
                if (adsSdkManager.initialized) {
                    adsSdkManager.getInitializationStatus();
                    break initialization;
                }
                adsSdkManager.initializing = true;
                adsSdkManager.listeners.add(initListener);
            }
            // Runs outside adsLock but under managerLock, so manager setup is serialized without
            // blocking callers that are only checking the initialization state.
            synchronized (adsSdkManager.managerLock) {
                try {
                    adsSdkManager.ensureManager(this);
                    adsSdkManager.manager.setInitializationListener(new InitStatusCallback(adsSdkManager));
                    adsSdkManager.manager.setAdapterCreator(new AdapterCreator());
                } catch (RemoteException e) {
                    DebugLogger.logger.error("Could not set up the ads manager", e);
                }
                // Must run before the flag reads below, because they look up
                // AdsConfig.initOnBackgroundThread in the settings provider.
                AdsConfig.initialize(this);
                threadSelection:
                {
                    // Chooses where initialization runs. If useBackgroundThread and the settings
                    // flag are both true, it runs on the background executor. Otherwise, if
                    // useInitExecutor and the flag are true, a DeferredInitTask goes to the init
                    // executor. In all other cases it runs synchronously here on the main thread.
                    // Example: useBackgroundThread false, useInitExecutor true, flag true gives
                    // the init executor.
                    if ((Boolean) BooleanFlags.useBackgroundThread.get()) {
                        final FeatureFlagKey flagKey = AdsConfig.initOnBackgroundThread;
                        if ((Boolean) AdsSettingsProvider.instance.flags.get(flagKey)) {
                            DebugLogger.debug("Initializing on bg thread");
                            ExecutorHolder.backgroundExecutor.execute(
                                    new BackgroundInitTask(adsSdkManager, this, initListener));
                            break threadSelection;
                        }
                    }
                    if ((Boolean) BooleanFlags.useInitExecutor.get()) {
                        final FeatureFlagKey flagKey = AdsConfig.initOnBackgroundThread;
                        if ((Boolean) AdsSettingsProvider.instance.flags.get(flagKey)) {
                            ExecutorHolder.initExecutor.execute(
                                    new DeferredInitTask(adsSdkManager, this, initListener));
                        } else {
                            DebugLogger.debug("Initializing on calling thread");
                            // Synchronous initialization blocks onCreate until it returns.
                            adsSdkManager.initializeOnCallingThread(this);
                        }
                    } else {
                        DebugLogger.debug("Initializing on calling thread");
                        adsSdkManager.initializeOnCallingThread(this);
                    }
                }
            }
        }

        final int emojiVariant = getResources().getInteger(R.integer.emoji_variant);

        // The resource integer selects the emoji config: 1, 2 and 3 map to their variant configs,
        // and any other value, including 0 or negatives, falls back to the default config.
        switch (emojiVariant) {
            case 1: {
                EmojiManager.install(new EmojiVariantOneConfig());
                break;
            }
            case 2: {
                EmojiManager.install(new EmojiVariantTwoConfig());
                break;
            }
            case 3: {
                EmojiManager.install(new EmojiVariantThreeConfig());
                break;
            }
            default: {
                EmojiManager.install(new EmojiDefaultConfig());
                break;
            }
        }

        final boolean locationsEnabled = getResources().getBoolean(R.bool.locations_enabled);

        // Places is initialized only when enabled, and uses the API key from resources.
        if (locationsEnabled) {
            Places.initialize(this, getString(R.string.locations_api_key));
        }

        String prefNameSuffix = null;

        // The suffix starts as null, so the package name is always used here.
        if (TextUtils.isEmpty(prefNameSuffix)) {
            prefNameSuffix = getPackageName();
        }

        // Mode 0 is MODE_PRIVATE. For the package ltd.starthub.muly the file name is
        // ltd.starthub.muly_preferences, which matches Android's default shared preferences name,
        // so both refer to the same file.
        PreferencesHolder.preferences = getSharedPreferences(prefNameSuffix + "_preferences", 0);

        // Notification channels exist only from API 26; on older versions this block is skipped
        // and notifications need no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String channelId = getString(R.string.notification_channel_id);
            final NotificationChannel channel = new NotificationChannel(
                    channelId,
                    getString(R.string.notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            channel.enableLights(true);
            final int lightColor = ColorResolver.resolve(this, R.color.colorPrimary);
            channel.setLightColor(lightColor);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            final NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // Safe to repeat on every launch, because creating a channel whose id already exists
            // does not create a duplicate.
            notificationManager.createNotificationChannel(channel);
        }

        final Context appContext = getApplicationContext();

        // AdConfigConstants.cacheMinSize becomes the argument of the SizeMediaFilter below.
        final long cacheLimit = AdConfigConstants.cacheMinSize;

        // Combines the default filter, the size filter and an extension list of .gif, .png and
        // .mp4; how CompositeMediaFilter combines its members is decided by that class.
        final MediaFilter mediaFilter = new CompositeMediaFilter(
                MediaFilters.toList(
                        new MediaFilter[]{
                                DefaultMediaFilter.INSTANCE,

                                new SizeMediaFilter(
                                        cacheLimit
                                ),

                                new ExtensionListMediaFilter(
                                        new ArrayList<MediaFilter>(
                                                MediaFilters.toList(
                                                        new MediaFilter[]{
                                                                new ExtensionMediaFilter(
                                                                        ".gif"
                                                                ),

                                                                new ExtensionMediaFilter(
                                                                        ".png"
                                                                ),

                                                                new ExtensionMediaFilter(
                                                                        ".mp4"
                                                                )
                                                        }
                                                )
                                        )
                                )
                        }
                )
        );

        // Scans the app's cache directory on every start, and every file the composite filter
        // matches is deleted.
        final Collection<File> files = CacheFileManager.filesMatching(
                appContext.getCacheDir(),
                mediaFilter
        );

        if (!files.isEmpty()) {
            for (final File f : files) {
                CacheFileManager.delete(f);
            }
        }

        // AdColony is configured only when the repository holds at least one "adcolony"
        // advertisement.
        ArrayList<Advertisement> adcolonyAdvertisements = AdvertisementRepository.getAds("adcolony");

        if (!adcolonyAdvertisements.isEmpty()) {
            String[] zoneIds = new String[adcolonyAdvertisements.size()];
            {
                // Copies each advertisement's unit into the zone id array in repository order; two
                // ads give an array of length 2.
                for (int i = 0; i < zoneIds.length; i++) {
                    zoneIds[i] = adcolonyAdvertisements.get(i).unit;
                }
            }
            String appId = getString(R.string.adcolony_app_id);
            // When the rate limiter reports throttling, the whole configuration is skipped and
            // only a log entry is written.
            if (ConfigureRateLimiter.isThrottled(0, null)) {
                AdColonyLog.log(0, 1,
                        "Cannot configure AdColony; configuration mechanism requires 5 seconds between attempts.",
                        false);
            } else {
                // Gives the calling thread a Looper if it lacks one; on the main thread during
                // onCreate one already exists, so nothing is prepared.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                AdColonyOptions adColonyOptions = new AdColonyOptions();
                // A configuration is refused only when all three hold: AdColony is already
                // initialized, its stored options are not reconfigurable, and the stored app id
                // differs from this one. A matching id or a reconfigurable bundle lets it proceed.
                if (AdColonyState.isInitialized()
                        && !AdColonyState.getController().getOptions().bundle.getBoolean("reconfigurable")
                        && !AdColonyState.getController().getOptions().appId.equals(appId)) {
                    AdColonyLog.log(0, 1,
                            "Ignoring call to AdColony.configure() as the app id does not match what was used during the initial configuration.",
                            false);
                } else if (appId.equals("")) {
                    AdColonyLog.log(0, 0, "AdColony.configure() called with an empty app id String.", false);
                } else {
                    // State is marked configured before the controller exists, so code that checks
                    // these flags sees the configuration as requested.
                    AdColonyState.configureRequested = true;
                    adColonyOptions.appId = appId;
                    BundleUtils.putString(adColonyOptions.bundle, "app_id", appId);
                    AdColonyState.context = this;
                    AdColonyState.configured = true;
                    // The first configuration creates and starts a controller. A repeat reuses it
                    // after a reset sequence: clear the session flag, reset modules and state,
                    // apply the new options, clear zones, swap in the options, empty the ad queue,
                    // then relaunch.
                    if (AdColonyState.controller == null) {
                        AdColonyState.controller = new AdColonyController();
                        adColonyOptions.prepare(this);
                        AdColonyState.controller.start(adColonyOptions);
                    } else {
                        adColonyOptions.prepare(this);
                        AdColonyController existingController = AdColonyState.controller;
                        existingController.sessionFlag.set(false);
                        existingController.moduleManager.reset();
                        existingController.resetState();
                        AdColonyExecutors.applyOptions(AdColonyState.context, adColonyOptions);
                        existingController.clearZones();
                        existingController.zones.clear();
                        existingController.options = adColonyOptions;
                        existingController.adQueue.clear();
                        existingController.launch(true, true);
                    }
                    boolean childDirected;
                    // Child-directed is true only when is_child_directed is set and coppa_required
                    // is either absent or true. Examples: set with no coppa key gives true, set
                    // with coppa_required false gives false, and not set gives false in every
                    // case.
                    if (adColonyOptions.bundle.getBoolean("is_child_directed")) {
                        Locale locale = Locale.ENGLISH;
                        if (!adColonyOptions.bundle.has("COPPA".toLowerCase(locale) + "_required")
                                || adColonyOptions.bundle.getBoolean("COPPA".toLowerCase(locale) + "_required")) {
                            childDirected = true;
                        } else {
                            childDirected = false;
                        }
                    } else {
                        childDirected = false;
                    }
                    AdColonyState.childDirected = childDirected;
                    AppSetIdManager appSetIdManager = AdColonyState.controller.getAppSetIdManager();
                    // Loads any stored App Set ID before the emptiness check.
                    appSetIdManager.load(this, null);
                    appSetIdQuery:
                    {
                        // If no ID is stored, readiness is cleared and the ID is requested
                        // asynchronously; on success the break skips the readiness reset below,
                        // leaving the ready signal to AppSetIdListener.
                        if (appSetIdManager.appSetId.isEmpty()) {
                            appSetIdManager.readySignal.set(false);
                            try {
                                new AppSetIdClient(getApplicationContext()).getAppSetIdInfo()
                                        .addOnSuccessListener(new AppSetIdListener(appSetIdManager));
                                break appSetIdQuery;
                            } catch (NoClassDefFoundError | NoSuchMethodError e) {
                                AdColonyLog.log(0, 1, "Google Play Services App Set dependency is missing.", false);
                            } catch (Exception e) {
                                AdColonyLog.log(0, 1,
                                        new StringBuilder("Query App Set ID failed with: ").append(Log.getStackTraceString(e))
                                                .toString(), true);
                            }
                            AdColonyLog.log(0, 1, "App Set ID is not available.", false);
                        }
                        // Reached when an ID is already stored or the query failed, so the ready
                        // signal never stays false in those cases.
                        appSetIdManager.readySignal.set(true);
                    }
                    AdColonyLog.log(0, 2, "Configuring AdColony", false);
                    AdColonyController controller = AdColonyState.controller;
                    // Marks the controller as running in the foreground: not paused, not in
                    // background, launched, with its session unpaused and active.
                    controller.paused = false;
                    controller.getSessionManager().inBackground = false;
                    controller.launched = true;
                    controller.getSessionManager().setPaused(false);
                    AdColonyState.controller.getSessionManager().setActive(true);
                    StringBuilder pathBuilder = new StringBuilder();
                    AdColonyState.getController().getStorage();
                    Context stateContext = AdColonyState.context;
                    // The path comes from the files directory and "/adc3/AppInfo"; a null context
                    // gives an empty prefix instead of the files directory.
                    String appInfoPath = AdsPathBuilder.build(pathBuilder,
                            stateContext == null ? "" : stateContext.getFilesDir().getAbsolutePath(), "/adc3/AppInfo");
                    AdColonyBundle appInfo = new AdColonyBundle();
                    BundleUtils.putString(appInfo, "appId", appId);
                    // Saves the configured app id to that file.
                    BundleUtils.save(appInfo, appInfoPath);
                }
            }
        }

        ArrayList<Advertisement> facebookAdvertisements = AdvertisementRepository.getAds(
                "facebook"
        );

        // Audience Network is initialized only when facebook advertisements exist, and a test
        // device is registered only when the resource id is non-empty.
        if (!facebookAdvertisements.isEmpty()) {
            AudienceNetworkAds.initialize(this);
            final String facebookAdTestDeviceId = getString(R.string.facebook_test_device_id);
            if (!TextUtils.isEmpty(facebookAdTestDeviceId)) {
                AdSettings.addTestDevice(facebookAdTestDeviceId);
            }
        }

        ArrayList<Advertisement> moPubAdvertisements = AdvertisementRepository.getAds("mopub");

        if (!moPubAdvertisements.isEmpty()) {
            // Only the first MoPub advertisement's unit is used for SDK configuration; any other
            // entries are ignored here.
            final String adUnitId = moPubAdvertisements.get(0).unit;
            // The SDK log level is set to NONE, so MoPub writes no log output.
            final SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(adUnitId)
                    .withLogLevel(MoPubLog.LogLevel.NONE)
                    .build();

            MoPub.initializeSdk(this, sdkConfiguration, new MoPubListener());
        }
    }
}
