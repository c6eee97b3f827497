/*
 * Clears the presenter's loginInProgress flag each time the activity-result flow emits, serving as
 * the onEach action that ExternalLoginPresenter launches in its scope. Each emission goes through
 * invoke, which uses create to build a fresh collector bound to the same presenter and runs its
 * body at once. The body never suspends.
 */
package app.renvitro.login;

import app.ui.coroutines.ActivityResult;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(
    c = "welbemex.tordelor.content.requesthandler.renvitro.login.ExternalLoginContentPresenter$3",
    f = "ExternalLoginContentPresenter.kt",
    l = {},
    m = "invokeSuspend")
public final class ActivityResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ExternalLoginPresenter presenter;

    public ActivityResultCollector(
        ExternalLoginPresenter externalLoginPresenter,
        Continuation<? super ActivityResultCollector> continuation) {
        // The 2 is the Function2 arity: the emitted value plus the continuation.
        super(2, (Continuation) continuation);

        this.presenter = externalLoginPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ActivityResultCollector(presenter, (Continuation<? super ActivityResultCollector>) continuation);
    }

    @Override
    public final Object invoke(Object activityResult, Object continuation) {
        // The activity result is cast and then dropped; only the fact that one arrived matters.
        return ((ActivityResultCollector) (Object) create((ActivityResult) activityResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here before the flag is touched.
        ResultKt.throwOnFailure(result);

        presenter.loginInProgress = false;
        return Unit.INSTANCE;
    }
}
