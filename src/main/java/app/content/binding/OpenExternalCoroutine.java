/*
 * Turns each click on the open-external button into an OPEN_IN_EXTERNAL_BROWSER action on the view
 * model's actions flow. invoke ignores the Unit click, builds a new instance through create, and
 * runs it immediately.
 */
package app.content.binding;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$4", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class OpenExternalCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final InternalBrowserControlViewModel viewModel;

	public OpenExternalCoroutine(InternalBrowserControlViewModel viewModel, kotlin.coroutines.Continuation<? super OpenExternalCoroutine> completion) {
		super(2, (kotlin.coroutines.Continuation) completion);
		this.viewModel = viewModel;
	}

	@Override
	public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> completion) {
		// Only the captured view model carries over into the new instance.
		return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new OpenExternalCoroutine(this.viewModel, (kotlin.coroutines.Continuation<? super OpenExternalCoroutine>) completion);
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		return ((OpenExternalCoroutine) (Object) this.create((kotlin.Unit) o, (kotlin.coroutines.Continuation<? super OpenExternalCoroutine>) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object o) {
		kotlin.ResultKt.throwOnFailure(o);
		// tryEmit returns at once, and a false result is not checked, so a rejected emission is
		// silently lost.
		this.viewModel.actions.tryEmit(InternalBrowserControlViewModel.BrowserAction.OPEN_IN_EXTERNAL_BROWSER);
		return kotlin.Unit.INSTANCE;
	}
}
