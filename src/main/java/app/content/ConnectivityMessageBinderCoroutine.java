/*
 * Runs once per Unit event to refresh the connectivity model: if its connectivity LiveData
 * currently holds TRUE, a RefreshRoutine is launched in the model's scope, and otherwise nothing
 * happens. The view model is captured at construction and passed on by create, so every invocation
 * gets a fresh instance bound to the same model. invokeSuspend completes without suspending and
 * returns Unit whether or not a refresh was launched.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        c = "welbemex.tordelor.content.ConnectivityMessageViewModelBinder$bind$1",
        f = "ConnectivityMessageViewModelBinder.kt",
        l = {},
        m = "invokeSuspend")
public final class ConnectivityMessageBinderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared by every instance made through create; the refresh routine is built against this same
    // model.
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
    public final Object invoke(Object obj, Object obj2) {
        return ((ConnectivityMessageBinderCoroutine) create((kotlin.Unit) obj, (Continuation) obj2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, before any state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        ConnectivityMessageViewModel viewModel = this.$viewModel;
        // Reads the current value without waiting for a new one. Any value that does not match
        // TRUE skips the refresh. The refresh routine is handed to BuildersKt.launch with the model's scope.
        if (Intrinsics.areEqual(
                viewModel.connectivityFlow.getValue(), Boolean.TRUE)) {
            RefreshRoutine refreshRoutine = new RefreshRoutine(viewModel, null);
            kotlinx.coroutines.BuildersKt.launch(
                    viewModel.scope,
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT,
                    refreshRoutine);
        }
        // The launched refresh is not awaited; this returns as soon as it is scheduled.
        return kotlin.Unit.INSTANCE;
    }
}
