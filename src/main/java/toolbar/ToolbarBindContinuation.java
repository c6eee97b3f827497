/*
 * A coroutine body that triggers the current navigation action each time it runs. It reads the
 * view model's navigation action source and invokes that state's onAction, and does nothing when
 * no state is set. It never suspends, so invoke runs it to the end and returns Unit.
 */
package toolbar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.toolbar.ToolbarViewModelBinder$bind$7", f = "ToolbarViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ToolbarBindContinuation extends SuspendLambda implements Function2<Unit, Continuation<?>, Object> {
    public final ToolbarViewModel viewModel;

    public ToolbarBindContinuation(ToolbarViewModel viewModel, Continuation<? super ToolbarBindContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each run gets a fresh instance that shares the same view model, and the input value is
        // ignored.
        return (Continuation) new ToolbarBindContinuation(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Unit unit, Continuation<?> continuation) {
        return ((ToolbarBindContinuation) (Object) create(unit, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed result is a failure, before any state is read.
        ResultKt.throwOnFailure(result);
        // The state is read when the body runs, so the action is whichever one is current then.
        NavigationState navigationState = (NavigationState) this.viewModel.getNavigationActionSource().getValue();
        if (navigationState != null) {
            navigationState.onAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
