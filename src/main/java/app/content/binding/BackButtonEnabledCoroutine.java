package app.content.binding;

import android.widget.ImageButton;

/**
 * Applies each emitted Boolean to the captured button's enabled flag. The value reaches
 * invokeSuspend through state, which create sets.
 */
@f9.e_2(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$3$1", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BackButtonEnabledCoroutine extends f9.h_2 implements k9.p_2 {
	public Object state;
	public final ImageButton button;

	public BackButtonEnabledCoroutine(ImageButton button, d9.d_2<? super BackButtonEnabledCoroutine> completion) {
		super(2, (d9.d_2) completion);
		this.button = button;
	}

	@Override
	public final d9.d_2<a9.m_2> create(Object value, d9.d_2<?> completion) {
		BackButtonEnabledCoroutine coroutine = new BackButtonEnabledCoroutine(this.button, (d9.d_2<? super BackButtonEnabledCoroutine>) completion);
		coroutine.state = value;
		return (d9.d_2<a9.m_2>) (d9.d_2) coroutine;
	}

	@Override
	public final Object h(Object o, Object o1) {
		return ((BackButtonEnabledCoroutine) (Object) this.create((Boolean) o, (d9.d_2<? super BackButtonEnabledCoroutine>) o1)).invokeSuspend(a9.m_2.a);
	}

	@Override
	public final Object invokeSuspend(Object o) {
		e9.a_2 coroutineSuspended = e9.a_2.COROUTINE_SUSPENDED;
		a9.i_2.b(o);
		Boolean state = (Boolean) this.state;
		// Unboxing below needs a non-null Boolean.
		l9.l_2.b(state);
		boolean booleanValue = state;
		button.setEnabled(booleanValue);
		return a9.m_2.a;
	}
}
