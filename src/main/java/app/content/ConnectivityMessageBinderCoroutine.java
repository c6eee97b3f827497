package app.content;

import d9.Continuation;
import f9.DebugMetadata;
import f9.SuspendLambda;
import k9.Function2;
import l9.Intrinsics;

@DebugMetadata(
        c = "welbemex.tordelor.content.ConnectivityMessageViewModelBinder$bind$1",
        f = "ConnectivityMessageViewModelBinder.kt",
        l = {},
        m = "invokeSuspend")
public final class ConnectivityMessageBinderCoroutine extends SuspendLambda implements Function2 {
    public final ConnectivityMessageViewModel $viewModel;

    public ConnectivityMessageBinderCoroutine(
            ConnectivityMessageViewModel connectivityMessageViewModel,
            Continuation<? super ConnectivityMessageBinderCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = connectivityMessageViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectivityMessageBinderCoroutine(this.$viewModel, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((ConnectivityMessageBinderCoroutine) create((a9.m_2) obj, (Continuation) obj2))
                .invokeSuspend(a9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e9.a_2 coroutineSuspended = e9.a_2.COROUTINE_SUSPENDED;
        a9.i_2.b(obj);
        ConnectivityMessageViewModel viewModel = this.$viewModel;
        // Reads the current value without waiting for a new one. Any value that does not match
        // TRUE skips the refresh. The refresh routine is handed to s1_2.b with the model's scope.
        if (Intrinsics.a(
                viewModel.connectivityFlow.d(), Boolean.TRUE)) {
            RefreshRoutine refreshRoutine = new RefreshRoutine(viewModel, null);
            t9.s1_2.b(
                    viewModel.scope,
                    null,
                    null,
                    refreshRoutine,
                    3);
        }
        return a9.m_2.a;
    }
}
