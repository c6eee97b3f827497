package app.content.binding;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.viewmodel.LoadState;

/**
 * For each LoadState, records the pending count and sets the enabled state from it.
 */
@DebugMetadata(c = "app.content.viewmodel.WebViewViewModelBinder$bind$10", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class WebViewLoadingStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final WebViewViewModel viewModel;

    public WebViewLoadingStateUpdater(WebViewViewModel viewModel, Continuation<? super WebViewLoadingStateUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        WebViewLoadingStateUpdater stateUpdater = new WebViewLoadingStateUpdater(this.viewModel, (Continuation<? super WebViewLoadingStateUpdater>) continuation);
        stateUpdater.value = obj;
        return (Continuation<Unit>) (Continuation) stateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WebViewLoadingStateUpdater) (Object) create((LoadState) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int count = ((LoadState) this.value).count;
        // Enabled only when count is exactly 0. For example, count 2 gives false and a
        // pendingCount of 2, and a negative count also gives false.
        this.viewModel.navigationBridge.viewModel.isEnabledState.setValue(count == 0);
        // pendingCount is written after the enabled state, so it lags the state for the moment
        // between the two writes.
        this.viewModel.pendingCount = count;
        return Unit.INSTANCE;
    }
}
