package app.content.binding;

/**
 * Handles each click from the refresh button by posting REFRESH to the view model's actions. The
 * click value is ignored and no state is checked here.
 */
@f9.e_2(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$6$2", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class InternalRefreshCoroutine extends f9.h_2 implements k9.p_2 {
	public final InternalBrowserControlViewModel viewModel;

	public InternalRefreshCoroutine(InternalBrowserControlViewModel viewModel, d9.d_2<? super InternalRefreshCoroutine> completion) {
		super(2, (d9.d_2) completion);
		this.viewModel = viewModel;
	}

	@Override
	public final d9.d_2<a9.m_2> create(Object o, d9.d_2<?> completion) {
		return (d9.d_2<a9.m_2>) (d9.d_2) new InternalRefreshCoroutine(this.viewModel, (d9.d_2<? super InternalRefreshCoroutine>) completion);
	}

	@Override
	public final Object h(Object o, Object o1) {
		return ((InternalRefreshCoroutine) (Object) this.create((a9.m_2) o, (d9.d_2<? super InternalRefreshCoroutine>) o1)).invokeSuspend(a9.m_2.a);
	}

	@Override
	public final Object invokeSuspend(Object o) {
		e9.a_2 coroutineSuspended = e9.a_2.COROUTINE_SUSPENDED;
		a9.i_2.b(o);
		this.viewModel.actions.m(InternalBrowserControlViewModel.BrowserAction.REFRESH);
		return a9.m_2.a;
	}
}
