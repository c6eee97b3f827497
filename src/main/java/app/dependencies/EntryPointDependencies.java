/*
 * Contract for the app-wide dependency container: calls to set it up, start it and reset it, plus
 * getters for navigation, content, back handling, events, push and session collaborators.
 * EntryPointDependenciesHolder hands out the cached implementation.
 */
package app.dependencies;

import app.content.BackHandler;
import app.content.ConnectivityMessageViewModel;
import app.content.ContentInitializer;
import content.ContentSource;
import flows.SharedEventSource;
import app.api.sequence.ApiSequencer;
import flows.StateSource;
import navigation.Navigator;
import plugin.PluginEventHub;
import push.PushManager;

public interface EntryPointDependencies {
    void initialize();

    void start();

    BackHandler getBackHandler();

    StateSource<Boolean> getLoadingState();

    void reset();

    Navigator getNavigator();

    ContentSource getContentSource();

    PluginEventHub getEventBus();

    ContentInitializer getContentInitializer();

    ConnectivityMessageViewModel getConnectivityIssue();

    PushManager getPushManager();

    ApiSequencer getContentSession();

    SharedEventSource getLifecycle();

}
