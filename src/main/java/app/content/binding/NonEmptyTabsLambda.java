/*
 * Passes tabs through only when they are present and hold at least one item. Null tabs and an
 * empty item list both map to null, and the single static instance is shared by every user.
 */
package app.content.binding;

import app.api.sequence.ContentTabs;

public final class NonEmptyTabsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	public static final NonEmptyTabsLambda instance = new NonEmptyTabsLambda(1);

	@Override
	public final Object invoke(Object o) {
		ContentTabs tabs = (ContentTabs) o;
		if (tabs == null || tabs.items.isEmpty()) {
			return null;
		}
		return tabs;
	}

	public NonEmptyTabsLambda(int arity) {
		super(arity);
	}
}
