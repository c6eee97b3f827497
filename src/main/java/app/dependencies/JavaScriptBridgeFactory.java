/*
 * Two-argument factory that builds a new JavaScriptActivityBridge on each call, and keeps no state
 * between calls except the dependencies reference.
 */
package app.dependencies;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import app.ui.coroutines.ActivityLifecycleMonitor;
import app.webview.JavaScriptActivityBridge;

/**
 * Builds a JavaScript activity bridge for one view model scope and payload callback. The bridge
 * shares the dependencies' activity results.
 */
public final class JavaScriptBridgeFactory extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Function1 onNewJavaScriptCallbackPayload = (Function1) p2;
        // Both arguments must be non-null; either null throws before any bridge is built.
        Intrinsics.checkNotNullParameter(coroutineScope, "viewModelScope");
        Intrinsics.checkNotNullParameter(onNewJavaScriptCallbackPayload, "onNewJavaScriptCallbackPayload");
        EntryPointDependenciesImpl entryPointDependenciesImpl = this.dependencies;
        // The activity is not captured now. The bridge gets an ActivityFetcher bound to the
        // dependencies' activity monitor, so it can ask for the current activity later through
        // getActivity.
        return new JavaScriptActivityBridge(coroutineScope, entryPointDependenciesImpl.activityResults, onNewJavaScriptCallbackPayload, new ActivityFetcher(1, entryPointDependenciesImpl.getActivityMonitor(), ActivityLifecycleMonitor.class, "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
    }

    /**
     * Read on every invoke, so each bridge uses the dependencies' activityResults and activity
     * monitor as they are at call time.
     */
    public final EntryPointDependenciesImpl dependencies;

    public JavaScriptBridgeFactory(EntryPointDependenciesImpl dependencies) {
        super(2);
        this.dependencies = dependencies;
    }
}
