/*
 * Clears the presenter's loginInProgress flag whenever the login API response flow emits, serving
 * as the onEach action that ExternalLoginPresenter launches. invoke uses create to make a new
 * collector bound to the same presenter and runs its body at once. The body finishes without
 * suspending.
 */
package app.renvitro.login;

import app.api.ApiResponse;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(
    c = "welbemex.tordelor.content.requesthandler.renvitro.login.ExternalLoginContentPresenter$1",
    f = "ExternalLoginContentPresenter.kt",
    l = {},
    m = "invokeSuspend")
public final class LoginResponseCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ExternalLoginPresenter presenter;

    public LoginResponseCollector(
        ExternalLoginPresenter externalLoginPresenter,
        Continuation<? super LoginResponseCollector> continuation) {
        // The 2 is the Function2 arity: the emitted response plus the continuation.
        super(2, (Continuation) continuation);

        this.presenter = externalLoginPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoginResponseCollector(presenter, (Continuation<? super LoginResponseCollector>) continuation);
    }

    @Override
    public final Object invoke(Object apiResponse, Object continuation) {
        // The response is cast to ApiResponse and otherwise ignored, so its content, success or
        // failure, makes no difference.
        return ((LoginResponseCollector) (Object) create((ApiResponse) apiResponse, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        presenter.loginInProgress = false;
        return Unit.INSTANCE;
    }
}
