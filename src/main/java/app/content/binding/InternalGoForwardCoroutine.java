/*
 * Turns each click on the forward button into a GO_FORWARD action on the view model's actions
 * flow. invoke ignores the Unit click value and builds a new instance through create with the same
 * view model. It then runs invokeSuspend on that instance right away.
 */
package app.content.binding;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$3$2", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class InternalGoForwardCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final InternalBrowserControlViewModel viewModel;

	public InternalGoForwardCoroutine(InternalBrowserControlViewModel viewModel, kotlin.coroutines.Continuation<? super InternalGoForwardCoroutine> completion) {
		super(2, (kotlin.coroutines.Continuation) completion);
		this.viewModel = viewModel;
	}

	@Override
	public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> completion) {
		// The click value is dropped, because only the view model is needed.
		return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new InternalGoForwardCoroutine(this.viewModel, (kotlin.coroutines.Continuation<? super InternalGoForwardCoroutine>) completion);
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		return ((InternalGoForwardCoroutine) (Object) this.create((kotlin.Unit) o, (kotlin.coroutines.Continuation<? super InternalGoForwardCoroutine>) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object o) {
		kotlin.ResultKt.throwOnFailure(o);
		// tryEmit does not suspend, and its boolean result is ignored here, so a value the flow
		// does not accept is lost without any signal.
		this.viewModel.actions.tryEmit(InternalBrowserControlViewModel.BrowserAction.GO_FORWARD);
		return kotlin.Unit.INSTANCE;
	}
}
