/*
 * Mirrors each emitted Boolean onto binding.refreshLayout. create stores the value in a fresh
 * instance, and invokeSuspend passes it to setRefreshing. True turns the refreshing state on and
 * false turns it off.
 */
package app.content.binding;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.databinding.WebRefreshBinding;

@DebugMetadata(c = "app.content.viewmodel.WebViewViewModelBinder$bind$2", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class RefreshingStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean refreshing;
    public final WebRefreshBinding binding;

    public RefreshingStateUpdater(WebRefreshBinding webRefreshBinding, Continuation<? super RefreshingStateUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.binding = webRefreshBinding;
    }

    @Override
    public final Continuation<Unit> create(Object $result, Continuation<?> completion) {
        RefreshingStateUpdater updater = new RefreshingStateUpdater(this.binding, (Continuation<? super RefreshingStateUpdater>) completion);
        // Unboxing means the emitted value must be a non-null Boolean; a null fails here with a
        // NullPointerException.
        updater.refreshing = ((Boolean) $result).booleanValue();
        return (Continuation<Unit>) (Continuation) updater;
    }

    @Override
    public final Object invoke(Object $result, Object completion) {
        return ((RefreshingStateUpdater) (Object) create(((Boolean) $result).booleanValue(), (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // Each emission overwrites the previous state, so the layout follows only the latest
        // value.
        this.binding.refreshLayout.setRefreshing(this.refreshing);
        return Unit.INSTANCE;
    }
}
