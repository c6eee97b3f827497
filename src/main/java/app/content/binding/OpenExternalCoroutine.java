package app.content.binding;

/**
 * Handles each click from the open-external button by posting OPEN_IN_EXTERNAL_BROWSER to the
 * actions. No enabled state gates it, so every click that arrives posts one action.
 */
@f9.e_2(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$4", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class OpenExternalCoroutine extends f9.h_2 implements k9.p_2 {
	public final InternalBrowserControlViewModel viewModel;

	public OpenExternalCoroutine(InternalBrowserControlViewModel viewModel, d9.d_2<? super OpenExternalCoroutine> completion) {
		super(2, (d9.d_2) completion);
		this.viewModel = viewModel;
	}

	@Override
	public final d9.d_2<a9.m_2> create(Object o, d9.d_2<?> completion) {
		return (d9.d_2<a9.m_2>) (d9.d_2) new OpenExternalCoroutine(this.viewModel, (d9.d_2<? super OpenExternalCoroutine>) completion);
	}

	@Override
	public final Object h(Object o, Object o1) {
		return ((OpenExternalCoroutine) (Object) this.create((a9.m_2) o, (d9.d_2<? super OpenExternalCoroutine>) o1)).invokeSuspend(a9.m_2.a);
	}

	@Override
	public final Object invokeSuspend(Object o) {
		e9.a_2 coroutineSuspended = e9.a_2.COROUTINE_SUSPENDED;
		a9.i_2.b(o);
		this.viewModel.actions.m(InternalBrowserControlViewModel.BrowserAction.OPEN_IN_EXTERNAL_BROWSER);
		return a9.m_2.a;
	}
}
