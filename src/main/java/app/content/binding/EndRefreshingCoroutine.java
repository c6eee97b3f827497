/*
 * Sets the view model's refreshing flag to false once page data is present. The page and the view
 * model are captured when the instance is constructed. create copies both into a new instance and
 * ignores its value argument, and invoke runs that instance at once with Unit.
 */
package app.content.binding;

import app.webview.PageData;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "welbemex.tordelor.content.viewmodel.WebViewViewModel$1$1$1", f = "WebViewViewModel.kt", l = {}, m = "invokeSuspend")
public final class EndRefreshingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	// May be null, and invokeSuspend checks for that before it touches refreshing.
	public final PageData page;
	public final WebViewViewModel viewModel;

	public EndRefreshingCoroutine(PageData page, WebViewViewModel viewModel, kotlin.coroutines.Continuation<? super EndRefreshingCoroutine> completion) {
		super(2, (kotlin.coroutines.Continuation) completion);
		this.page = page;
		this.viewModel = viewModel;
	}

	@Override
	public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
		// The scope argument is not stored, so only the captured page and view model carry over.
		return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new EndRefreshingCoroutine(this.page, this.viewModel, (kotlin.coroutines.Continuation<? super EndRefreshingCoroutine>) completion);
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		return ((EndRefreshingCoroutine) (Object) this.create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation<? super EndRefreshingCoroutine>) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object o) {
		kotlin.ResultKt.throwOnFailure(o);
		// A null page leaves refreshing untouched, so false is passed to it only when a page
		// is present.
		if (this.page != null) {
			this.viewModel.refreshing.setValue(Boolean.FALSE);
		}
		return kotlin.Unit.INSTANCE;
	}
}
