/*
 * Maps tabs to their title, and yields null when the tabs value itself is null. The single static
 * instance is shared by every user.
 */
package app.content.binding;

import app.api.sequence.ContentTabs;

public final class TabsExtractLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	public static final TabsExtractLambda instance = new TabsExtractLambda(1);

	@Override
	public final Object invoke(Object o) {
		ContentTabs tabs = (ContentTabs) o;
		if (tabs != null) {
			return tabs.title;
		}
		return null;
	}

	public TabsExtractLambda(int arity) {
		super(arity);
	}
}
