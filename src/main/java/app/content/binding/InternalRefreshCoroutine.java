/*
 * Turns each click on the refresh button into a REFRESH action on the view model's actions flow.
 * invoke ignores the Unit click, creates a new instance that holds the same view model, and runs
 * invokeSuspend on it at once.
 */
package app.content.binding;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$6$2", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class InternalRefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final InternalBrowserControlViewModel viewModel;

	public InternalRefreshCoroutine(InternalBrowserControlViewModel viewModel, kotlin.coroutines.Continuation<? super InternalRefreshCoroutine> completion) {
		super(2, (kotlin.coroutines.Continuation) completion);
		this.viewModel = viewModel;
	}

	@Override
	public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> completion) {
		// The value argument is ignored, and only the view model is passed along.
		return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new InternalRefreshCoroutine(this.viewModel, (kotlin.coroutines.Continuation<? super InternalRefreshCoroutine>) completion);
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		return ((InternalRefreshCoroutine) (Object) this.create((kotlin.Unit) o, (kotlin.coroutines.Continuation<? super InternalRefreshCoroutine>) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object o) {
		kotlin.ResultKt.throwOnFailure(o);
		// tryEmit returns without suspending, and because its result is ignored, an emission the
		// flow rejects is simply dropped.
		this.viewModel.actions.tryEmit(InternalBrowserControlViewModel.BrowserAction.REFRESH);
		return kotlin.Unit.INSTANCE;
	}
}
