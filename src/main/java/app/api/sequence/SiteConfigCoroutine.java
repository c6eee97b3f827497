/*
 * Suspend lambda that takes an optional entry and only completes. invoke builds a fresh instance
 * bound to the caller's continuation through create and runs it at once. invokeSuspend never
 * suspends and never reads the entry.
 */
package app.api.sequence;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.api.updated.ApiSequencer$_siteConfig$2", f = "ApiSequencer.kt", l = {}, m = "invokeSuspend")
public final class SiteConfigCoroutine extends SuspendLambda implements Function2<OptionalEntry, Continuation<? super Unit>, Object> {
    public SiteConfigCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    // Unused constructor: a lambda with no continuation yet.
    public SiteConfigCoroutine() {
        super(2, null);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SiteConfigCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(OptionalEntry optionalEntry, Continuation<? super Unit> continuation) {
        return ((SiteConfigCoroutine) (Object) create(optionalEntry, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed value is a failure, this throws it; otherwise the lambda returns Unit.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
