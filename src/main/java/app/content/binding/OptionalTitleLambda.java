package app.content.binding;

import app.util.OptionalValue;

public final class OptionalTitleLambda extends l9.m_2 implements k9.l_2 {
	public final androidx.lifecycle.l0_2<String> result;

	public OptionalTitleLambda(androidx.lifecycle.l0_2<String> result) {
		this.result = result;
		super(1);
	}

	@Override
	public final Object invoke(Object o) {
		String s = (String) ((OptionalValue) o).getValue();
		// A null value publishes nothing, so result keeps its last title.
		if (s != null) {
			this.result.k(s);
		}
		return a9.m_2.a;
	}
}
