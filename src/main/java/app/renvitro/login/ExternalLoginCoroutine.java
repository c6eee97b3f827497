/*
 * This is the state machine of the suspend block that runs `ExternalLogin.run` once. `label`
 * records progress: 0 before the first step, 1 while waiting for `run` to resume it. `create`
 * copies the captured fields into a fresh instance for each start, and `invoke` creates that
 * instance and runs its first step. A `RuntimeException` from either step clears
 * `presenter.loginInProgress` and is rethrown.
 */
package app.renvitro.login;

import android.content.Context;

import app.renvitro.ContentItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * The coroutine ExternalLoginRequestHandler launches for one external login; the work is
 * ExternalLogin.run. If it fails before the login screen opens, the presenter's flag is cleared
 * so a later login can start.
 */
public final class ExternalLoginCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ExternalLoginPresenter presenter;
    public final ContentItem item;
    public final Context context;
    public final Flow<Integer> topNavigationBarBackgroundColor;
    /**
     * Only 0 and 1 are valid; any other value means a resume arrived without a start.
     */
    public int label;

    public ExternalLoginCoroutine(ExternalLoginPresenter presenter, ContentItem item, Context context,
            Flow<Integer> topNavigationBarBackgroundColor, Continuation<? super ExternalLoginCoroutine> completion) {
        // An arity of 2 matches `Function2` (scope plus continuation).
        super(2, (Continuation) completion);
        this.presenter = presenter;
        this.item = item;
        this.context = context;
        this.topNavigationBarBackgroundColor = topNavigationBarBackgroundColor;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope argument is dropped because the block never uses it; a new instance gives each
        // start its own `label`.
        return (Continuation<Unit>) (Continuation) new ExternalLoginCoroutine(presenter, item, context, topNavigationBarBackgroundColor, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // `Unit` stands in as the first result; `throwOnFailure` in case 0 lets it through.
        return ((ExternalLoginCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // `label` is set before the call, so a resume after suspension lands in case 1
                    // rather than running `run` again.
                    this.label = 1;
                    Object value = ExternalLogin.INSTANCE.run(presenter, item, context, (Flow) topNavigationBarBackgroundColor, this);
                    // Returning the marker makes the caller wait; `run` later resumes this object,
                    // which calls `invokeSuspend` again with its outcome.
                    if (value == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    // This is the outcome of `run`; a failure is rethrown here and caught below.
                    ResultKt.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (RuntimeException e) {
            // The flag is cleared only on failure; on success it stays as `run` left it.
            presenter.loginInProgress = false;
            throw e;
        }
        return Unit.INSTANCE;
    }
}
