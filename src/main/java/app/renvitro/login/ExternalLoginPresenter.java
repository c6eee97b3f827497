/*
 * Holds the shared state for external logins: a scope for launching work, a lifecycle monitor, a
 * suspending login action and the loginInProgress flag that ExternalLoginRequestHandler sets.
 * Construction starts two collectors in the app scope, one on non-null login API responses and one
 * on non-null activity results. An emission of either kind clears the flag, so a new external
 * login can start.
 */
package app.renvitro.login;

import kotlinx.coroutines.flow.FlowKt;

import app.dependencies.ExternalLoginPresenterContinuation;

import app.ui.coroutines.ActivityLifecycleMonitor;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;


import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ExternalLoginPresenter {

    public final CoroutineScope coroutineScope;
    public final ActivityLifecycleMonitor activityLifecycleMonitor;
    public final Function1<Continuation<? super Unit>, Object> loginAction;
    // set while an external login runs, cleared by a login response or an activity result
    public boolean loginInProgress;

    public ExternalLoginPresenter(
        CoroutineScope appCoroutineScope,
        ActivityLifecycleMonitor activityLifecycleMonitor,
        SharedFlow loginApiResponse,
        MutableSharedFlow activityResult,
        ExternalLoginPresenterContinuation loginAction
    ) {
        Intrinsics.checkNotNullParameter(appCoroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(activityLifecycleMonitor, "activityLifecycleMonitor");
        Intrinsics.checkNotNullParameter(loginApiResponse, "loginApiResponse");
        Intrinsics.checkNotNullParameter(activityResult, "activityResult");

        this.coroutineScope = appCoroutineScope;
        this.activityLifecycleMonitor = activityLifecycleMonitor;
        // Binding the method reference evaluates loginAction, so a null one fails here at
        // construction.
        this.loginAction = loginAction::run;

        // No Job is kept from either launchIn, so both collectors stop only when appCoroutineScope
        // is cancelled.
        FlowKt.launchIn(
            FlowKt.onEach(FlowKt.filterNotNull(loginApiResponse), new LoginResponseCollector(this, null)),
            appCoroutineScope
        );
        FlowKt.launchIn(
            FlowKt.onEach(new ActivityResultFlow(FlowKt.filterNotNull(activityResult)), new ActivityResultCollector(this, null)),
            appCoroutineScope
        );
    }
}
