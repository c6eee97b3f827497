/*
 * Forwards the string inside each OptionalValue to the mediator. A null inner value is skipped, so
 * the title published last stays in place instead of being cleared.
 */
package app.content.binding;

import app.util.OptionalValue;

public final class OptionalTitleLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	public final androidx.lifecycle.MediatorLiveData<String> result;

	public OptionalTitleLambda(androidx.lifecycle.MediatorLiveData<String> result) {
		super(1);
		this.result = result;
	}

	@Override
	public final Object invoke(Object o) {
		String s = (String) ((OptionalValue) o).getValue();
		if (s != null) {
			this.result.setValue(s);
		}
		return kotlin.Unit.INSTANCE;
	}
}
