/*
 * Runs as a two-state suspend body keyed on label. create makes a fresh copy bound to the same
 * handler for each launch, and invoke starts that copy with Unit. In state 0 invokeSuspend calls
 * the handler's awaitActivity and returns the suspend marker when it has to wait. In state 1 it
 * takes the value it was resumed with as the activity. Both states then fall through to start
 * SettingsActivity and end with Unit.
 */
package app.urlscheme;

import android.app.Activity;
import android.content.Intent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import welbemex.tordelor.activity.SettingsActivity;

/**
 * The work behind kgonative://viewinsettings: waits for the current host activity (through the
 * handler's awaitActivity function) and opens the app's settings screen from it.
 */
public final class ViewInSettingsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final KgoNativeContentRequestHandler handler;
    /**
     * 0 before the first run and 1 after awaitActivity has been called; any other value makes
     * invokeSuspend throw.
     */
    public int label;

    public ViewInSettingsCoroutine(KgoNativeContentRequestHandler handler, Continuation<? super ViewInSettingsCoroutine> completion) {
        super(2, (Continuation) completion);
        this.handler = handler;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ViewInSettingsCoroutine(this.handler, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ViewInSettingsCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object activity;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so that a resume after suspension enters case 1 rather than
                // calling awaitActivity again.
                this.label = 1;
                activity = this.handler.awaitActivity.invoke(this);
                if (activity == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                // After a suspension the activity arrives as the resume value, unless
                // throwOnFailure has already rethrown a failure.
                activity = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Activity host = (Activity) activity;
        host.startActivity(new Intent(host, SettingsActivity.class));
        return Unit.INSTANCE;
    }
}
