package app.dependencies;

import app.content.Condition;
import app.content.ConnectivityMessageViewModel;
import app.content.ContentInitializer;
import content.ContentSource;
import flows.SharedEventSource;
import flows.StateSource;
import navigation.Navigator;
import plugin.PluginEventHub;
import push.PushManager;
import session.ContentSession;

/**
 * Shared application-wide services for entry points. EntryPointDependenciesHolder caches a single
 * implementation instance and hands that same instance to every caller.
 */
public interface EntryPointDependencies {
    void initialize();

    Condition getSessionState();

    StateSource<Boolean> getLoadingState();

    void reset();

    Navigator getNavigator();

    ContentSource getContentSource();

    PluginEventHub getEventBus();

    ContentInitializer getContentInitializer();

    ConnectivityMessageViewModel getConnectivityIssue();

    PushManager getPushManager();

    ContentSession getContentSession();

    SharedEventSource getLifecycle();

}
