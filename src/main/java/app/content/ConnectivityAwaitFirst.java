/*
 * Coroutine body used as a predicate over load states: given a LoadState it yields TRUE unless
 * that state is Disconnected. Each call goes through create, which builds a fresh instance holding
 * the state, and then runs invokeSuspend at once, which never suspends.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import network.LoadState;

@DebugMetadata(
        c = "welbemex.tordelor.content.ConnectivityMessageViewModel$awaitFirstConnection$2",
        f = "ConnectivityMessageViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class ConnectivityAwaitFirst extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create just before invokeSuspend reads it; each call gets a fresh instance, so calls
    // never share this value.
    public Object connectivityState;

    public ConnectivityAwaitFirst() {
        super(0, null);
        throw null;
    }

    public ConnectivityAwaitFirst(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConnectivityAwaitFirst connectivityAwaitFirst =
                new ConnectivityAwaitFirst(2, continuation);
        connectivityAwaitFirst.connectivityState = obj;
        return connectivityAwaitFirst;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConnectivityAwaitFirst) create((LoadState) obj, (Continuation) obj2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // XOR with true negates the check, so Disconnected gives FALSE and any other state gives
        // TRUE.
        return Boolean.valueOf(
                (this.connectivityState instanceof LoadState.Disconnected) ^ true);
    }
}
