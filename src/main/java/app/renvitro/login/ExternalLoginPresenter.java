package app.renvitro.login;

import androidx.activity.p_2;

import app.dependencies.ExternalLoginPresenterContinuation;

import app.ui.coroutines.ActivityLifecycleMonitor;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import t9.f1_2;

import w9.k0_2;
import w9.l0_2;
import w9.w0_2;
import w9.z0_2;

/**
 * Shared state for external logins. It holds the scope and login action, and it ties
 * loginInProgress to two sources so either outcome can reset it.
 */
public final class ExternalLoginPresenter {

    public final CoroutineScope coroutineScope;
    public final ActivityLifecycleMonitor activityLifecycleMonitor;
    public final Function1<Continuation<? super Unit>, Object> loginAction;
    // set while an external login runs, cleared by a login response or an activity result
    public boolean loginInProgress;

    public ExternalLoginPresenter(
        f1_2 appCoroutineScope,
        ActivityLifecycleMonitor activityLifecycleMonitor,
        w0_2 loginApiResponse,
        z0_2 activityResult,
        ExternalLoginPresenterContinuation loginAction
    ) {
        Intrinsics.e(appCoroutineScope, "coroutineScope");
        Intrinsics.e(activityLifecycleMonitor, "activityLifecycleMonitor");
        Intrinsics.e(loginApiResponse, "loginApiResponse");
        Intrinsics.e(activityResult, "activityResult");

        this.coroutineScope = appCoroutineScope;
        this.activityLifecycleMonitor = activityLifecycleMonitor;
        this.loginAction = loginAction;

        // Each source is paired with a collector that clears loginInProgress. The flag is reset by
        // whichever arrives: a login API response or an activity result.
        p_2.y(
            new l0_2(new k0_2(loginApiResponse), new LoginResponseCollector(this, null)),
            appCoroutineScope
        );
        p_2.y(
            new l0_2(new ActivityResultFlow(new k0_2(activityResult)), new ActivityResultCollector(this, null)),
            appCoroutineScope
        );
    }
}
