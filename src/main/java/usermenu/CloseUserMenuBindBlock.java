/*
 * Runs the close row's click handler as a coroutine block. For each value the click flow emits,
 * create makes a fresh copy that holds the same view model, and that copy's invokeSuspend calls
 * the view model's onClick. The block never suspends, so each run finishes in one step.
 */
package usermenu;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.toolbar.usermenu.CloseUserMenuViewModelBinder$bind$1", f = "CloseUserMenuViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class CloseUserMenuBindBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CloseUserMenuViewModel viewModel;

    public CloseUserMenuBindBlock(CloseUserMenuViewModel viewModel, Continuation<? super CloseUserMenuBindBlock> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CloseUserMenuBindBlock(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The emitted value is cast to Unit, so the click flow must emit Unit or null; any other
        // value fails with ClassCastException before onClick runs.
        return ((CloseUserMenuBindBlock) (Object) create((Unit) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the block is resumed with a failed result, so onClick runs only on success.
        ResultKt.throwOnFailure(result);
        this.viewModel.onClick.invoke();
        return Unit.INSTANCE;
    }
}
