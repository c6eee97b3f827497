package app.content.binding;

import app.webview.PageData;

/**
 * Runs in one pass with no suspension point. The page and view model are fixed at creation, and
 * create passes the same pair to each new instance.
 */
@f9.e_2(c = "welbemex.tordelor.content.viewmodel.WebViewViewModel$1$1$1", f = "WebViewViewModel.kt", l = {}, m = "invokeSuspend")
public final class WebViewErrorClearCoroutine extends f9.h_2 implements k9.p_2 {
	public final PageData page;
	public final WebViewViewModel viewModel;

	public WebViewErrorClearCoroutine(PageData page, WebViewViewModel viewModel, d9.d_2<? super WebViewErrorClearCoroutine> completion) {
		super(2, (d9.d_2) completion);
		this.page = page;
		this.viewModel = viewModel;
	}

	@Override
	public final d9.d_2<a9.m_2> create(Object value, d9.d_2<?> completion) {
		return (d9.d_2<a9.m_2>) (d9.d_2) new WebViewErrorClearCoroutine(this.page, this.viewModel, (d9.d_2<? super WebViewErrorClearCoroutine>) completion);
	}

	@Override
	public final Object h(Object o, Object o1) {
		return ((WebViewErrorClearCoroutine) (Object) this.create((t9.f0_2) o, (d9.d_2<? super WebViewErrorClearCoroutine>) o1)).invokeSuspend(a9.m_2.a);
	}

	@Override
	public final Object invokeSuspend(Object o) {
		e9.a_2 coroutineSuspended = e9.a_2.COROUTINE_SUSPENDED;
		a9.i_2.b(o);
		// A null page leaves resetRequested untouched, so false is passed to it only when a page
		// is present.
		if (this.page != null) {
			this.viewModel.resetRequested.k(Boolean.FALSE);
		}
		return a9.m_2.a;
	}
}
