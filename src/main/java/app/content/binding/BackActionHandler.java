/*
 * Suspend lambda that turns a back event into a GO_BACK action. Each call builds a fresh instance
 * bound to the same view model. That instance ignores its Unit argument and pushes GO_BACK into
 * the view model's actions flow. There is no suspension point, so invokeSuspend finishes in a
 * single pass.
 */
package app.content.binding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$2$2",
   f = "InternalBrowserControlViewModelBinder.kt",
   l = {},
   m = "invokeSuspend"
)
public final class BackActionHandler extends SuspendLambda implements Function2<Object, Object, Object> {
  public final InternalBrowserControlViewModel viewModel;

  public BackActionHandler(InternalBrowserControlViewModel viewModel, Continuation<? super BackActionHandler> continuation) {
    super(2, (Continuation) continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation) (new BackActionHandler(this.viewModel, (Continuation) completion));
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    // Each call runs on its own instance with its own completion. The cast means any argument
    // other than Unit (or null) throws ClassCastException.
    return ((BackActionHandler) (Object) this.create((Unit) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    // tryEmit returns without suspending, and its boolean result is not checked here.
    this.viewModel.actions.tryEmit(InternalBrowserControlViewModel.BrowserAction.GO_BACK);
    return Unit.INSTANCE;
  }
}
