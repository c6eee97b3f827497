/*
 * Publishes the page title for every page emission. It falls back to an empty string when either
 * the page or its title is null, so this path never sends null to the mediator.
 */
package app.content.binding;

import app.webview.PageData;

public final class PageTitleLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	public final androidx.lifecycle.MediatorLiveData<String> result;

	public PageTitleLambda(androidx.lifecycle.MediatorLiveData<String> result) {
		super(1);
		this.result = result;
	}

	@Override
	public final Object invoke(Object o) {
		PageData pageData = (PageData) o;
		String str = "";
		if (pageData != null) {
			String title = pageData.title;
			if (title != null) {
				str = title;
			}
		}
		this.result.setValue(str);
		return kotlin.Unit.INSTANCE;
	}
}
