package app.content.binding;

/**
 * Handles each click from the forward button by posting GO_FORWARD to the view model's actions.
 * The click value itself is ignored.
 */
@f9.e_2(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$3$2", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class InternalGoForwardCoroutine extends f9.h_2 implements k9.p_2 {
	public final InternalBrowserControlViewModel viewModel;

	public InternalGoForwardCoroutine(InternalBrowserControlViewModel viewModel, d9.d_2<? super InternalGoForwardCoroutine> completion) {
		super(2, (d9.d_2) completion);
		this.viewModel = viewModel;
	}

	@Override
	public final d9.d_2<a9.m_2> create(Object o, d9.d_2<?> completion) {
		return (d9.d_2<a9.m_2>) (d9.d_2) new InternalGoForwardCoroutine(this.viewModel, (d9.d_2<? super InternalGoForwardCoroutine>) completion);
	}

	@Override
	public final Object h(Object o, Object o1) {
		return ((InternalGoForwardCoroutine) (Object) this.create((a9.m_2) o, (d9.d_2<? super InternalGoForwardCoroutine>) o1)).invokeSuspend(a9.m_2.a);
	}

	@Override
	public final Object invokeSuspend(Object o) {
		e9.a_2 coroutineSuspended = e9.a_2.COROUTINE_SUSPENDED;
		a9.i_2.b(o);
		// canGoForward is not checked here, so every click that arrives posts one action.
		this.viewModel.actions.m(InternalBrowserControlViewModel.BrowserAction.GO_FORWARD);
		return a9.m_2.a;
	}
}
