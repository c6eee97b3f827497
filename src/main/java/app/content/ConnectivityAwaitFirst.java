package app.content;

import d9.Continuation;
import f9.DebugMetadata;
import f9.SuspendLambda;
import k9.Function2;
import network.LoadState;

@DebugMetadata(
        c = "welbemex.tordelor.content.ConnectivityMessageViewModel$awaitFirstConnection$2",
        f = "ConnectivityMessageViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class ConnectivityAwaitFirst extends SuspendLambda implements Function2 {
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
    public final Object h(Object obj, Object obj2) {
        return ((ConnectivityAwaitFirst) create((LoadState) obj, (Continuation) obj2))
                .invokeSuspend(a9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e9.a_2 coroutineSuspended = e9.a_2.COROUTINE_SUSPENDED;
        a9.i_2.b(obj);
        // XOR with true negates the check. A null state also gives true, because instanceof is
        // false for null.
        return Boolean.valueOf(
                (this.connectivityState instanceof LoadState.Disconnected) ^ true);
    }
}
