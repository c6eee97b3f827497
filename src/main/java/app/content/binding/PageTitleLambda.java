package app.content.binding;

import app.webview.PageData;

public final class PageTitleLambda extends l9.m_2 implements k9.l_2 {
	public final androidx.lifecycle.l0_2<String> result;

	public PageTitleLambda(androidx.lifecycle.l0_2<String> result) {
		this.result = result;
		super(1);
	}

	@Override
	public final Object invoke(Object o) {
		PageData pageData = (PageData) o;
		// A null page or a page without a title publishes an empty string, never null.
		String str = "";
		if (pageData != null) {
			String title = pageData.title;
			if (title != null) {
				str = title;
			}
		}
		this.result.k(str);
		return a9.m_2.a;
	}
}
