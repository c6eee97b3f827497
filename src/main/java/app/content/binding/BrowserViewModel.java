/*
 * Holds the collaborators that browser content code needs: a coroutine scope, resources, activity
 * lifecycle and result streams, message helpers, theme and cache flows, and callbacks for external
 * URLs, JavaScript bridges and downloads. It does no work of its own. The constructor only
 * validates and stores its arguments, builds one location-service requester, and copies several
 * values into second fields. Code reading either field of a pair sees the same object.
 */
package app.content.binding;

import app.cache.CachedPageUpdate;
import app.cache.UpdatedContentMessageRequest;
import app.dependencies.DownloadUrlHandler;
import app.download.Download;
import app.dependencies.UrlLoader;
import app.dependencies.JavaScriptBridgeFactory;
import app.messages.TransientMessageHelper;
import app.webview.JavaScriptActivityBridge;
import app.webview.JavaScriptCallbackPayload;
import resources.ResourceProvider;
import app.theme.SiteTheme;
import app.ui.coroutines.ActivityEvent;
import app.ui.coroutines.ActivityLifecycleMonitor;
import app.ui.coroutines.ActivityResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import welbemex.tordelor.activity.EnableLocationServiceRequester;

public final class BrowserViewModel {
    /**
     * This is the only non-final field. It starts as the activity class and lifecycle shared flow
     * passed to the constructor.
     */
    public Flow<ActivityEvent> activityEvents;
    public final CoroutineScope coroutineScope;
    public final ResourceProvider resourceProvider;
    public final ActivityLifecycleMonitor activityLifecycleMonitor;
    public final Flow<ActivityResult> activityResult;
    public final TransientMessageHelper transientMessageHelper;
    public final Flow<SiteTheme> siteTheme;
    public final Flow<CachedPageUpdate> cachedPageUpdates;
    public final Flow<UpdatedContentMessageRequest> updatedContentMessageRequests;
    public final Function1<String, Unit> openInExternalBrowser;
    public final Function2<CoroutineScope, Function1<? super JavaScriptCallbackPayload, Unit>, JavaScriptActivityBridge> javaScriptBridgeFactory;
    public final Function2<Download, Continuation<? super Unit>, Object> downloadHandler;
    public final CoroutineScope scope;
    public final ResourceProvider config;
    public final TransientMessageHelper resolver;
    public final Flow<SiteTheme> controlFlow;
    public final Flow<CachedPageUpdate> pageEvents;
    public final Flow<UpdatedContentMessageRequest> pageStates;
    public final Function2<Download, Continuation<? super Unit>, Object> actionHandler;
    // Asks the user to turn location services on for a page's geolocation request.
    public final EnableLocationServiceRequester chromeClientHelper;

    /**
     * Both MutableSharedFlow parameters and the SharedFlow parameter are stored behind read-only
     * Flow fields. These are the same objects, so anything emitted through the mutable reference
     * reaches collectors of these fields.
     */
    public BrowserViewModel(
            CoroutineScope coroutineScope,
            ResourceProvider resourceProvider,
            ActivityLifecycleMonitor activityLifecycleMonitor,
            kotlinx.coroutines.flow.MutableSharedFlow activityResult,
            TransientMessageHelper transientMessageHelper,
            Flow siteTheme,
            kotlinx.coroutines.flow.MutableSharedFlow cachedPageUpdates,
            kotlinx.coroutines.flow.MutableSharedFlow updatedContentMessageRequests,
            UrlLoader openInExternalBrowser,
            JavaScriptBridgeFactory javaScriptBridgeFactory,
            DownloadUrlHandler downloadHandler,
            kotlinx.coroutines.flow.SharedFlow activityClassAndLifecycleEvent) {
        // Only these nine parameters are checked for null. The URL loader, bridge factory and
        // download handler are stored exactly as given.
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(activityLifecycleMonitor, "activityLifecycleMonitor");
        Intrinsics.checkNotNullParameter(activityResult, "activityResult");
        Intrinsics.checkNotNullParameter(transientMessageHelper, "transientMessageHelper");
        Intrinsics.checkNotNullParameter(siteTheme, "siteTheme");
        Intrinsics.checkNotNullParameter(cachedPageUpdates, "cachedPageUpdates");
        Intrinsics.checkNotNullParameter(updatedContentMessageRequests, "updatedContentMessageRequests");
        Intrinsics.checkNotNullParameter(activityClassAndLifecycleEvent, "activityClassAndLifecycleEvent");

        this.coroutineScope = coroutineScope;
        this.resourceProvider = resourceProvider;
        this.activityLifecycleMonitor = activityLifecycleMonitor;
        this.activityResult = activityResult;
        this.transientMessageHelper = transientMessageHelper;
        this.siteTheme = siteTheme;
        this.cachedPageUpdates = cachedPageUpdates;
        this.updatedContentMessageRequests = updatedContentMessageRequests;
        // UrlLoader is assigned straight to a function-typed field, so it must implement Function1
        // of String to Unit.
        this.openInExternalBrowser = openInExternalBrowser;
        // The raw cast is checked at construction, and it fails if the factory is not a Function2.
        // The generic arguments are unchecked, so a type mismatch would only show up when the
        // function is called.
        this.javaScriptBridgeFactory = (Function2<CoroutineScope, Function1<? super JavaScriptCallbackPayload, Unit>, JavaScriptActivityBridge>) (Function2) javaScriptBridgeFactory;
        // DownloadUrlHandler goes straight into a suspending two-argument function field, so it
        // must implement that Function2 shape.
        this.downloadHandler = downloadHandler;
        this.activityEvents = activityClassAndLifecycleEvent;
        // The names the content code reads the same values under.
        this.scope = coroutineScope;
        this.config = resourceProvider;
        this.resolver = transientMessageHelper;
        // These aliases read the fields assigned above, so they must stay after those assignments.
        // If they were moved earlier, they would copy nulls.
        this.controlFlow = this.siteTheme;
        this.pageEvents = this.cachedPageUpdates;
        this.pageStates = this.updatedContentMessageRequests;
        this.actionHandler = this.downloadHandler;
        // A new requester is built per view model from the lifecycle monitor given here. It is not
        // shared between instances.
        this.chromeClientHelper = new EnableLocationServiceRequester(activityLifecycleMonitor);
    }
}
