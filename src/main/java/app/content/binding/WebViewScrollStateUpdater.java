package app.content.binding;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.viewmodel.ScrollPosition;

/**
 * For each ScrollPosition (a scroll offset), records the offset and sets the at-top state from it.
 */
@DebugMetadata(c = "app.content.viewmodel.WebViewViewModelBinder$bind$10", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class WebViewScrollStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final WebViewViewModel viewModel;

    public WebViewScrollStateUpdater(WebViewViewModel viewModel, Continuation<? super WebViewScrollStateUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        WebViewScrollStateUpdater stateUpdater = new WebViewScrollStateUpdater(this.viewModel, (Continuation<? super WebViewScrollStateUpdater>) continuation);
        stateUpdater.value = obj;
        return (Continuation<Unit>) (Continuation) stateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WebViewScrollStateUpdater) (Object) create((ScrollPosition) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int scrollY = ((ScrollPosition) this.value).scrollY;
        // At top only when scrollY is exactly 0. For example, scrollY 2 gives false and a
        // scrollY of 2 kept in the view model, and a negative scrollY also gives false.
        this.viewModel.navigationBridge.viewModel.atTopState.setValue(scrollY == 0);
        // scrollY is written after the at-top state, so it lags the state for the moment
        // between the two writes.
        this.viewModel.scrollY = scrollY;
        return Unit.INSTANCE;
    }
}
