package app.content.binding;

import android.widget.ImageButton;

/**
 * Mirrors each emitted Boolean onto the captured button's enabled flag. The value is handed over
 * through state, which create sets on the fresh instance.
 */
@f9.e_2(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$6$1", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ForwardButtonEnabledCoroutine extends f9.h_2 implements k9.p_2 {
	public Object state;
	public final ImageButton button;

	public ForwardButtonEnabledCoroutine(ImageButton button, d9.d_2<? super ForwardButtonEnabledCoroutine> completion) {
		super(2, (d9.d_2) completion);
		this.button = button;
	}

	@Override
	public final d9.d_2<a9.m_2> create(Object value, d9.d_2<?> completion) {
		ForwardButtonEnabledCoroutine coroutine = new ForwardButtonEnabledCoroutine(this.button, (d9.d_2<? super ForwardButtonEnabledCoroutine>) completion);
		coroutine.state = value;
		return (d9.d_2<a9.m_2>) (d9.d_2) coroutine;
	}

	@Override
	public final Object h(Object o, Object o1) {
		return ((ForwardButtonEnabledCoroutine) (Object) this.create((Boolean) o, (d9.d_2<? super ForwardButtonEnabledCoroutine>) o1)).invokeSuspend(a9.m_2.a);
	}

	@Override
	public final Object invokeSuspend(Object o) {
		e9.a_2 coroutineSuspended = e9.a_2.COROUTINE_SUSPENDED;
		a9.i_2.b(o);
		Boolean state = (Boolean) this.state;
		// state must be a non-null Boolean, because unboxing a null here throws
		// NullPointerException.
		l9.l_2.b(state);
		boolean booleanValue = state;
		button.setEnabled(booleanValue);
		return a9.m_2.a;
	}
}
