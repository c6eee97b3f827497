/*
 * Sets up the whole process at launch, and serves as the app-wide source of static configuration
 * and activity events. onCreate first scans the manifest for plugin activities and services and
 * startup classes. It then starts Koin, maps each view-model class to a binder factory, and copies
 * manifest meta-data into static fields. After that it creates device identifiers, logging and
 * push, the WebView user agent, a one-time preference migration, and Firebase and Picasso, before
 * the dependency component starts. The object is also its own activity lifecycle callback: it
 * records the latest resumed AppCompatActivity and re-posts each event, without arguments, to the
 * static listener list on the main thread. The static fields are filled only while onCreate runs,
 * so other code must not read them earlier.
 */
package welbemex.tordelor.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.content.binding.ContentItemViewModel;
import app.content.binding.ScreenViewModel;
import app.content.binding.NavigationMenuLinkViewModel;
import app.content.binding.NavigationMenuViewModel;
import app.content.binding.ContentViewModel;
import app.content.binding.SearchViewModel;
import app.content.binding.SplashViewModel;
import app.content.binding.SectionHeaderViewModel;
import app.content.binding.TabbedContentViewModel;
import app.content.binding.InternalBrowserControlViewModel;
import app.content.binding.WebContentViewModel;
import app.content.binding.WebViewViewModel;
import bootstrap.ImageCacheTrimmer;
import com.google.firebase.FirebaseApp;
import com.parse.Parse;
import com.squareup.picasso.Picasso;
import app.config.KgoUrlConfig;
import app.content.ConnectivityMessageViewModel;
import cookies.SessionCookieStore;
import tordelor.auth.AppOpsAuditor;
import tordelor.auth.AppStorage;
import tordelor.auth.ErrorLogger;
import tordelor.auth.NotedCallbackCast;
import tordelor.auth.MenuFooterViewModelBinderFactory;
import tordelor.auth.SectionHeaderBinderFactory;
import tordelor.auth.TabbedContentViewModelBinderFactory;
import tordelor.auth.UserMenuViewModelBinderFactory;
import tordelor.auth.UserMenuSectionHeadingViewModelBinderFactory;
import tordelor.auth.UserMenuSectionLinkViewModelBinderFactory;
import tordelor.auth.CloseUserMenuViewModelBinderFactory;
import tordelor.auth.FullscreenPluginViewModelBinderFactory;
import tordelor.auth.ScreenViewModelBinderFactory;
import tordelor.auth.ConnectivityMessageViewModelBinderFactory;
import tordelor.auth.SplashBinderFactory;
import tordelor.auth.ToolbarViewModelBinderFactory;
import tordelor.auth.WebContentViewModelBinderFactory;
import tordelor.auth.WebViewBinderFactory;
import tordelor.auth.BottomNavigationBinderFactory;
import tordelor.auth.InternalBrowserControlBinderFactory;
import tordelor.auth.NavigationMenuBinderFactory;
import tordelor.auth.SearchViewBinderFactory;
import tordelor.auth.ContentViewBinderFactory;
import tordelor.auth.NavigationMenuLinkBinderFactory;
import tordelor.auth.PluginProvider;
import tordelor.auth.PluginRegistry;
import tordelor.auth.StringProvider;
import tordelor.auth.TimestampProvider;
import app.dependencies.EntryPointDependencies;
import app.dependencies.EntryPointDependenciesHolder;
import app.dependencies.EntryPointDependenciesImpl;
import app.dependencies.KoinStarter;
import device.DeviceMetadataFactory;
import device.DeviceMetadataImpl;
import device.DeviceMetadataListener;
import device.DeviceMetadataRepository;
import device.DeviceMetadataStore;
import device.NoopPushRegistrar;
import device.PushInitializer;
import dispatch.EventDispatcher;
import events.EventQueue;
import events.ListenerRegistry;
import imaging.ImageCacheManager;
import imaging.PicassoBuilder;
import app.ui.coroutines.ActivityLifecycleMonitor;
import lifecycle.AppCoroutineScope;
import lifecycle.ForegroundTracker;
import bottomnavigation.BottomNavigationViewModel;
import plugin.FullscreenPluginScreenViewModel;
import plugin.MenuItemPlugin;
import plugin.PluginContract;
import plugin.PluginService;
import plugin.PluginServiceConnection;
import plugin.PluginStartable;
import app.binder.BinderRegistry;
import app.settings.PreferencesViewModel;
import app.site.TordelorSite;
import toolbar.ToolbarViewModel;
import usermenu.CloseUserMenuViewModel;
import usermenu.UserMenuSectionHeadingViewModel;
import usermenu.UserMenuSectionLinkViewModel;
import usermenu.UserMenuViewModel;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.UUID;

public class TordelorApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Bound to the main looper. Each lifecycle callback below posts its listener loop here instead
     * of running it inline, so listeners run after the system callback has returned, on the main
     * thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressLint({"StaticFieldLeak"})
    public static TordelorApplication instance;
    /**
     * Updated only when an AppCompatActivity resumes. Pausing, stopping or destroying it leaves
     * the reference in place, and only onTerminate sets it back to null.
     */
    public AppCompatActivity currentActivity;
    /**
     * Both this and eventDispatcher are built in the constructor, which runs before onCreate. They
     * are usable before any other field in this class is set.
     */
    public final ListenerRegistry listenerRegistry;
    public final EventDispatcher eventDispatcher;

    public DeviceMetadataRepository deviceMetadata;
    public FirebaseApp firebaseApp;
    public EntryPointDependencies appComponent;

    public ActivityLifecycleMonitor activityMonitor;
    public static String buildIdentifier;
    public static String gcmSenderId;
    public static String tordelorUrl;
    public static String appVersionName;
    public static String userAgent;

    /**
     * Shared by every lifecycle callback. The isEmpty check runs when the event arrives, but the
     * loop runs later on the handler. A listener added in between still gets the event. Adding or
     * removing a listener from inside a listener call changes the list during its for-each loop,
     * and ArrayList then throws ConcurrentModificationException.
     */
    public static final ArrayList<ActivityLifecycleListener> activityListeners = new ArrayList<>();

    public TordelorApplication() {
        // The set created here is not stored. Only the registry, queue and dispatcher lines affect
        // state.
        new LinkedHashSet<>();
        listenerRegistry = new ListenerRegistry<>();
        EventQueue eventQueue = new EventQueue<>();
        // The EventQueue is handed only to the dispatcher and is not kept as a field.
        eventDispatcher = new EventDispatcher(eventQueue);
    }

    /**
     * Treats "connected" as having an active network that reports isConnected. A null
     * ConnectivityManager or no active network gives false, so the method never throws for a
     * missing service.
     */
    public static boolean isNetworkAvailable(ContextWrapper contextWrapper) {
        // "connectivity" is the same key as Context.CONNECTIVITY_SERVICE.
        ConnectivityManager connectivityManager = (ConnectivityManager) contextWrapper.getSystemService("connectivity");
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Each method mirrors one ActivityLifecycleCallbacks event but takes no arguments. A listener
     * learns that some activity reached a state, not which activity or which saved-state bundle.
     */
    public interface ActivityLifecycleListener {
        void onActivityCreated();

        void onActivityStarted();

        void onActivityResumed();

        void onActivityPaused();

        void onActivityStopped();

        void onActivitySaveInstanceState();

        void onActivityDestroyed();
    }

    /**
     * Uses the static field, trimmed, when it is non-empty. Otherwise it reads the TordelorURL
     * manifest meta-data on every call without caching it, and returns null if the lookup fails or
     * the key is absent. A whitespace-only field is not empty to TextUtils, so "  " returns "".
     * instance must already be set, so do not call this before onCreate.
     */
    public static String getTordelorUrl() {
        String url;
        if (TextUtils.isEmpty(tordelorUrl)) {
            Context context = instance;
            Bundle metaData = null;

            try {
                // GET_META_DATA is required here. Without it, applicationInfo.metaData comes back
                // null and the method would return null.
                ApplicationInfo applicationInfo = instance.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                metaData = applicationInfo.metaData;
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {

            }

            url = metaData != null ? metaData.getString("TordelorURL") : null;

        } else {
            url = tordelorUrl.trim();
        }
        return url;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // The same pattern repeats in every callback below. Nothing is posted when no listener is
        // registered, and each listener is called once per event, in the order it was added.
        if (!activityListeners.isEmpty()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ActivityLifecycleListener listener : activityListeners) {
                        listener.onActivityCreated();
                    }
                }
            });
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (!activityListeners.isEmpty()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ActivityLifecycleListener listener : activityListeners) {
                        listener.onActivityDestroyed();
                    }
                }
            });
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {

        if (!activityListeners.isEmpty()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ActivityLifecycleListener listener : activityListeners) {
                        listener.onActivityPaused();
                    }
                }
            });
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Only AppCompatActivity instances are stored. When a plain Activity resumes, the message
        // is logged and currentActivity keeps pointing at the previous AppCompatActivity.
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity hostActivity = (AppCompatActivity) activity;
            if (hostActivity != null) {
                this.currentActivity = hostActivity;
            }
        } else {
            timber.log.Timber.Forest.d("Failed to set current activity, current activity is not an instance of AppCompatActivity.");
        }
        if (!activityListeners.isEmpty()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ActivityLifecycleListener listener : activityListeners) {
                        listener.onActivityResumed();
                    }
                }
            });
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        if (!activityListeners.isEmpty()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ActivityLifecycleListener listener : activityListeners) {
                        listener.onActivitySaveInstanceState();
                    }
                }
            });
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (!activityListeners.isEmpty()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ActivityLifecycleListener listener : activityListeners) {
                        listener.onActivityStarted();
                    }
                }
            });
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (!activityListeners.isEmpty()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ActivityLifecycleListener listener : activityListeners) {
                        listener.onActivityStopped();
                    }
                }
            });
        }
    }

    @Override
    public final void onCreate() {
        // The framework requires this super call before the rest of the setup.
        super.onCreate();
        // Must stay first: getTordelorUrl and the plugin scan below both read instance.
        TordelorApplication.instance = this;

        timber.log.Timber.Forest.d("Loading plugins...");

        HashMap<String, MenuItemPlugin> pluginsByName = PluginRegistry.pluginsByName;
        // The same object as this, read through the static field that was just set.
        Context context = TordelorApplication.instance;

        PackageInfo packageInfo;
        try {
            // The three flags fill in the activities, services and meta-data that the loops below
            // read. If the lookup fails, packageInfo is null and the whole plugin scan is skipped,
            // including the SYNC_START_CLASS startup classes.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            timber.log.Timber.Forest.e(nameNotFoundException.getMessage());
            packageInfo = null;
        }

        if (packageInfo != null) {
            for (ActivityInfo activityInfo : packageInfo.activities) {
                MenuItemPlugin plugin = null;
                if (activityInfo.metaData != null) {
                    // Only components that carry a PluginName meta-data entry become plugins. Any
                    // activity without it is left out of the registry.
                    String pluginName = activityInfo.metaData.getString("com.welbemex.PluginName");
                    if (pluginName != null) {
                        // get().toString() turns any value type into text. If the manifest value
                        // is the number 2, stored as an Integer, the version becomes "2". The
                        // service loop below uses getString, which returns null for a non-String
                        // value.
                        String version = activityInfo.metaData.get("com.welbemex.PluginVersion").toString();
                        try {
                            // A class that cannot be loaded is logged and skipped, and the scan
                            // carries on with the next activity.
                            Class<?> activityClass = Class.forName(activityInfo.name);
                            plugin = new MenuItemPlugin(activityClass, pluginName, version);
                            plugin.pluginInstance = null;
                        } catch (ClassNotFoundException e) {
                            timber.log.Timber.Forest.w("Could not initialize plugin for component: " + activityInfo.name);
                        }
                    }
                }

                if (plugin != null) {
                    // Keyed by the plugin's identifier. A later activity with the same identifier
                    // replaces the earlier entry in the HashMap.
                    PluginRegistry.pluginsByName.put(plugin.identifier, plugin);
                    timber.log.Timber.Forest.d("Plugin mgr: Plugin activity: " + plugin.identifier + " " + plugin.contextClass.getName());
                }
            }

            ServiceInfo[] serviceInfoArr = packageInfo.services;
            if (serviceInfoArr != null) {
                for (ServiceInfo serviceInfo : serviceInfoArr) {
                    PluginService pluginService = null;
                    if (serviceInfo.metaData != null) {
                        String pluginName = serviceInfo.metaData.getString("com.welbemex.PluginName");
                        if (pluginName != null) {
                            String version = serviceInfo.metaData.getString("com.welbemex.PluginVersion");
                            try {
                                // asSubclass throws ClassCastException when the named class is not
                                // a Service. The catch below handles only ClassNotFoundException.
                                Class<? extends Service> serviceClass = Class.forName(serviceInfo.name).asSubclass(Service.class);
                                pluginService = new PluginService(serviceClass, pluginName, version);
                            } catch (ClassNotFoundException e) {
                                timber.log.Timber.Forest.w("Could not initialize plugin for component: " + serviceInfo.name);
                            }
                        }
                    }

                    // instanceof is false for null. This branch therefore runs only when the
                    // service was built above.
                    if (pluginService instanceof PluginService) {
                        PluginService registeredService = pluginService;
                        // A connection is created once per PluginService object and then reused
                        // for the bind.
                        if (registeredService.connection == null) {
                            registeredService.connection = new PluginServiceConnection(registeredService);
                        }
                        // BIND_AUTO_CREATE creates the plugin service if it is not already
                        // running. The binding belongs to the application context, so it lasts for
                        // the life of the process rather than any one activity.
                        context.bindService(new Intent(context, registeredService.contextClass), registeredService.connection, Context.BIND_AUTO_CREATE);
                        // Only service classes that implement PluginContract go into
                        // activePlugins. Every bound service goes into pluginsByUrl.
                        if (PluginContract.class.isAssignableFrom(registeredService.contextClass)) {
                            PluginRegistry.activePlugins.add(registeredService);
                        }
                        PluginRegistry.pluginsByUrl.put(registeredService.identifier, registeredService);
                        timber.log.Timber.Forest.d("Plugin svc: " + registeredService.identifier + " " + registeredService.contextClass.getName());
                    }
                }
            }

            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

                Bundle metaData = applicationInfo.metaData;
                if (metaData != null) {
                    // Matches by substring, so any meta-data key that contains SYNC_START_CLASS
                    // names a class to start. Several such keys start several classes, in the
                    // Bundle's key order.
                    for (String key : metaData.keySet()) {
                        if (key.contains("SYNC_START_CLASS")) {
                            String className = metaData.getString(key);
                            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                            logger.d("Found entry for SyncStartPlugin: " + className);
                            if (className != null) {
                                // Calls the first public constructor with no arguments. If that
                                // constructor takes parameters, or the class is not a
                                // PluginStartable, the resulting exception is caught below.
                                PluginStartable startable = (PluginStartable) Class.forName(className).getConstructors()[0].newInstance();
                                logger.d("Created SyncStartPlugin: " + startable);
                                // Runs synchronously on the main thread during onCreate, so a slow
                                // start() delays the rest of app startup.
                                startable.start();
                                logger.d("Starting SyncStartPlugin is complete: " + startable);
                            }
                        }
                    }
                }

            } catch (Throwable th) {
                timber.log.Timber.Forest.e(th, "Error creating SyncStartPlugin");
            }
        }

        timber.log.Timber.Forest.d("Finished loading plugins");

        // Start the Koin application; only one may be started per process.
        KoinStarter koinStarter = new KoinStarter(this);
        synchronized (org.koin.core.context.GlobalContext.INSTANCE) {
            org.koin.core.KoinApplication koinApplication = org.koin.core.KoinApplication.Companion.init();
            // The KoinApplication is created before this check. If Koin is already running, that
            // new object is discarded and the exception escapes onCreate.
            if (org.koin.core.context.GlobalContext.INSTANCE.getOrNull() != null) {
                throw new IllegalStateException(new org.koin.core.error.KoinAppAlreadyStartedException("A Koin Application has already been started"));
            }

            // startKoin registers the application globally before koinStarter adds its
            // configuration. createEagerInstances then builds the eager singletons from that
            // configuration, all under the GlobalContext lock.
            org.koin.core.context.GlobalContext.INSTANCE.startKoin(koinApplication);
            koinStarter.invoke(koinApplication);
            koinApplication.getKoin().createEagerInstances();
        }

        PluginProvider pluginProvider = PluginProvider.INSTANCE;
        org.koin.core.scope.Scope resolver;
        kotlin.reflect.KClass binderRegistryClass;

        // Uses the provider's own Koin scope when it has one, and the root scope otherwise. Both
        // branches look up the same BinderRegistry class.
        if ((Object) pluginProvider instanceof org.koin.core.component.KoinScopeComponent) {
            resolver = ((org.koin.core.component.KoinScopeComponent) (Object) pluginProvider).getScope();
            binderRegistryClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BinderRegistry.class);
        } else {
            resolver = org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
            binderRegistryClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BinderRegistry.class);
        }

        // Resolves the BinderRegistry through Koin, so it must stay after the start block above.
        // Each view-model class maps to one factory, and a repeated put for a class replaces the
        // earlier entry.
        Map factories = ((BinderRegistry) resolver.get(binderRegistryClass, null, null)).factories;

        factories.put(ScreenViewModel.class, ScreenViewModelBinderFactory.INSTANCE);
        factories.put(SplashViewModel.class, SplashBinderFactory.INSTANCE);
        factories.put(ToolbarViewModel.class, ToolbarViewModelBinderFactory.INSTANCE);
        factories.put(TabbedContentViewModel.class, TabbedContentViewModelBinderFactory.INSTANCE);
        factories.put(SectionHeaderViewModel.class, SectionHeaderBinderFactory.INSTANCE);
        factories.put(WebContentViewModel.class, WebContentViewModelBinderFactory.INSTANCE);
        factories.put(WebViewViewModel.class, WebViewBinderFactory.INSTANCE);
        factories.put(BottomNavigationViewModel.class, BottomNavigationBinderFactory.INSTANCE);
        factories.put(InternalBrowserControlViewModel.class, InternalBrowserControlBinderFactory.INSTANCE);
        factories.put(NavigationMenuViewModel.class, NavigationMenuBinderFactory.INSTANCE);
        factories.put(SearchViewModel.class, SearchViewBinderFactory.INSTANCE);
        factories.put(ContentViewModel.class, ContentViewBinderFactory.INSTANCE);
        factories.put(NavigationMenuLinkViewModel.class, NavigationMenuLinkBinderFactory.INSTANCE);
        factories.put(ContentItemViewModel.class, MenuFooterViewModelBinderFactory.INSTANCE);
        factories.put(UserMenuViewModel.class, UserMenuViewModelBinderFactory.INSTANCE);
        factories.put(UserMenuSectionHeadingViewModel.class, UserMenuSectionHeadingViewModelBinderFactory.INSTANCE);
        factories.put(UserMenuSectionLinkViewModel.class, UserMenuSectionLinkViewModelBinderFactory.INSTANCE);
        factories.put(CloseUserMenuViewModel.class, CloseUserMenuViewModelBinderFactory.INSTANCE);
        factories.put(FullscreenPluginScreenViewModel.class, FullscreenPluginViewModelBinderFactory.INSTANCE);
        factories.put(ConnectivityMessageViewModel.class, ConnectivityMessageViewModelBinderFactory.INSTANCE);

        // Created at every API level, but the noted-op callback is installed only on Android 11
        // (API 30) and above, where AppOpsManager.setOnOpNotedCallback exists.
        AppOpsAuditor appOpsAuditor = new AppOpsAuditor(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AppOpsAuditor.logAccess("starting DataAccessAuditing");


            Context auditorContext = appOpsAuditor.context;

            AppOpsManager appOpsManager = androidx.core.content.ContextCompat.getSystemService(auditorContext, AppOpsManager.class);

            if (appOpsManager != null) {
                // Callbacks are delivered on the auditor context's main executor. Nothing is
                // installed when the AppOpsManager service is unavailable.
                appOpsManager.setOnOpNotedCallback(auditorContext.getMainExecutor(), NotedCallbackCast.asNotedCallback(appOpsAuditor.callback.getValue()));
            }
        }

        // Runs on every process start while holding the store's lock. This happens before any
        // WebView is created below.
        synchronized (SessionCookieStore.lock) {
            SessionCookieStore.getInstance().removeSessionCookie();
        }

        String parseClientKey = null;
        String parseApplicationId = null;
        String parseServerUrl = null;

        Bundle bundle;

        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            bundle = applicationInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            bundle = null;
        }

        // With no meta-data these statics keep their previous values. A null tordelorUrl makes
        // getTordelorUrl fall back to reading the manifest again.
        if (bundle != null) {
            tordelorUrl = bundle.getString("TordelorURL");
            gcmSenderId = bundle.getString("GCMSenderId");
            // The slug is read but not stored.
            bundle.getString("NativeAppSlug");
            appVersionName = bundle.getString("AppVersionName");
            buildIdentifier = bundle.getString("TelcharBuildIdentifier");
            parseApplicationId = bundle.getString("ParseApplicationId");
            parseClientKey = bundle.getString("ParseClientKey");
            parseServerUrl = bundle.getString("ParseServerUrl");
        }

        appComponent = EntryPointDependenciesHolder.instance.getDependencies(this);
        // The cast assumes appComponent is an EntryPointDependenciesImpl. Any other implementation
        // would throw ClassCastException here.
        activityMonitor = ((EntryPointDependenciesImpl) appComponent).getActivityMonitor();

        // The push manager is likewise cast to DeviceMetadataRepository, and its storage holds the
        // identifiers below.
        deviceMetadata = (DeviceMetadataRepository) appComponent.getPushManager();

        // installation_id is generated only when absent, so it survives restarts. apply() makes
        // the new value visible in memory at once and writes it to disk in the background.
        if (deviceMetadata.storage.getPreferences().getString("installation_id", null) == null) {
            DeviceMetadataRepository repository = deviceMetadata;
            String value = UUID.randomUUID().toString();

            SharedPreferences.Editor preferences = repository.storage.getPreferences().edit();
            if (value != null) {
                preferences.putString("installation_id", value);
            } else {
                preferences.remove("installation_id");
            }

            preferences.apply();
        }

        // session_id is also written only when missing, so an existing value carries over to the
        // next launch.
        if (deviceMetadata.storage.getPreferences().getString("session_id", null) == null) {
            deviceMetadata.setSessionId(UUID.randomUUID().toString());
        }

        DeviceMetadataImpl store;
        // Creates the shared DeviceMetadataImpl lazily under the store's lock. Later callers get
        // the same object, which is also handed to PushInitializer.
        synchronized (DeviceMetadataStore.lock) {
            store = DeviceMetadataStore.instance;

            if (store == null) {
                store = new DeviceMetadataImpl();
                DeviceMetadataStore.instance = store;
            }
        }

        // Application id and server URL must be non-blank, while the client key only has to be
        // non-null. An empty client key "" passes, but a server URL of "  " fails and selects the
        // no-op path.
        boolean parseConfigured = parseApplicationId != null && !parseApplicationId.trim().isEmpty() && parseClientKey != null && parseServerUrl != null && !parseServerUrl.trim().isEmpty();

        if (parseConfigured) {
            Parse.Configuration configuration = new Parse.Configuration.Builder(this).applicationId(parseApplicationId).clientKey(parseClientKey).server(parseServerUrl).build();
            Parse.initialize(configuration);
            // Exactly one of the two objects is planted as a Timber tree on each launch. The push
            // path also gets a coroutine scope on the IO dispatcher and the shared metadata store.
            timber.log.Timber.plant(new PushInitializer(this, new AppCoroutineScope(this, AppCoroutineScope.IO), store));
        } else {
            timber.log.Timber.plant(new NoopPushRegistrar());
        }

        new ImageCacheTrimmer(this);
        // activityMonitor is registered here, before this object registers itself further down. It
        // therefore receives lifecycle events independently of currentActivity tracking.
        registerActivityLifecycleCallbacks(activityMonitor);

        ActivityLifecycleMonitor trackedMonitor = activityMonitor;
        new ForegroundTracker(trackedMonitor);

        ErrorLogger.hook = new ErrorLogger();
        StringProvider applicationIdProvider = new StringProvider(0);
        TimestampProvider baseUrlProvider = new TimestampProvider(1);
        StringProvider appUrlProvider = new StringProvider(1);
        // These static hooks are assigned before appComponent.start() runs.
        KgoUrlConfig.getApplicationId = applicationIdProvider;
        KgoUrlConfig.getBaseUrl = baseUrlProvider;
        KgoUrlConfig.getAppUrl = appUrlProvider;

        appComponent.start();
        // From here on this class receives its own lifecycle callbacks. It happens during
        // Application.onCreate, before any activity exists.
        registerActivityLifecycleCallbacks(this);
        try {
            // Turns off remote inspection of WebView content. A RuntimeException from WebView is
            // printed and startup continues.
            WebView.setWebContentsDebuggingEnabled(false);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        if (userAgent == null) {
            // Building a WebView just to read its default user agent happens only once per
            // process. After that the cached static string is used.
            userAgent = new WebView(this).getSettings().getUserAgentString();
        }

        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.d("Checking if legacy preference migrations need to run.");
        SharedPreferences sharedPreferences = TordelorApplication.instance.getSharedPreferences(AppStorage.getPackagePrefix() + ".GlobalPrefs", Context.MODE_PRIVATE);
        boolean ranMigrations = false;
        if (sharedPreferences != null) {
            // This flag makes the migration run once per install. It stays false until the block
            // below writes it.
            ranMigrations = sharedPreferences.getBoolean("RanLegacyPreferenceMigrations", false);
            logger.d("Load from persistent global storage: | Key: RanLegacyPreferenceMigrations | Value: " + ranMigrations);
        }
        if (!ranMigrations) {
            logger.d("Legacy preference migrations have not run yet, running now.");
            SharedPreferences legacyAppPrefs = TordelorApplication.instance.getSharedPreferences(AppStorage.getPackagePrefix() + ".AppPrefs", Context.MODE_PRIVATE);
            // Only LastRootServer is migrated, and only when the legacy file actually contains
            // that key.
            if (legacyAppPrefs != null && legacyAppPrefs.contains("LastRootServer")) {
                logger.d("Migrating 'LastRootServer' (" + legacyAppPrefs.getString("LastRootServer", null) + ") to new app preferences.");
                AppStorage.setLastRootServer(legacyAppPrefs.getString("LastRootServer", null));
            }

            SharedPreferences globalPrefs = TordelorApplication.instance.getSharedPreferences(AppStorage.getPackagePrefix() + ".GlobalPrefs", Context.MODE_PRIVATE);
            if (globalPrefs != null) {
                SharedPreferences.Editor editor = globalPrefs.edit();
                // The flag is written even when there was nothing to migrate, so a missing legacy
                // key does not cause another attempt on the next launch.
                editor.putBoolean("RanLegacyPreferenceMigrations", true);
                editor.apply();
                logger.d("Saved to persistent global storage: | Key: RanLegacyPreferenceMigrations | Value: true");
            }
        }
        try {
            // A stored root server takes priority over the configured URL. Once the migration has
            // copied LastRootServer, that value is used instead of TordelorURL.
            if (AppStorage.getLastRootServer() != null) {
                new TordelorSite(AppStorage.getLastRootServer());
            } else {
                new TordelorSite(getTordelorUrl());
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // initializeApp returns null when no default Firebase options can be loaded. In that case
        // startup only logs the problem and firebaseApp stays null.
        firebaseApp = FirebaseApp.initializeApp(this);
        if (firebaseApp == null) {
            timber.log.Timber.Forest.d("Could not initialize FirebaseApp.");
        }

        try {
            // Picasso allows its singleton to be set only once per process. A second attempt
            // throws, and that exception is logged at debug level.
            Picasso.setSingletonInstance(new PicassoBuilder().build());
        } catch (Exception e) {
            timber.log.Timber.Forest.d("Exception calling Picasso.setSingletonInstance: " + e.toString());
        }

        // Runs after start(), Firebase and Picasso, so anything it uses from those is already set
        // up.
        appComponent.initialize();

        ActivityLifecycleMonitor monitor = activityMonitor;
        DeviceMetadataRepository deviceMetadataRepository = deviceMetadata;

        DeviceMetadataFactory deviceMetadataFactory = new DeviceMetadataFactory();
        DeviceMetadataListener listener = new DeviceMetadataListener(monitor, deviceMetadataFactory, deviceMetadataRepository);
        // The listener is registered on the monitor, not on the Application. It receives only the
        // events that activityMonitor forwards.
        monitor.registerActivityLifecycleCallbacks(listener);

        SharedPreferences appPreferences = AppStorage.getPreferences();
        TimestampProvider configTimestampProvider = new TimestampProvider(0);
        new PreferencesViewModel(appPreferences, configTimestampProvider);

        timber.log.Timber.Forest.d("end app create, site object set");
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        // ImageCacheManager.release and the currentActivity reset run only when the system
        // actually calls onTerminate. On production devices it is never called; it is used in
        // emulated processes.
        ImageCacheManager.release(this, null);
        this.currentActivity = null;
    }
}
