package app.content.binding;

import app.databinding.FrameBinding;
import app.site.SiteTheme;

/**
 * Paints the frame with the background color of each emitted site theme. The theme is handed over
 * through the color field, which create sets.
 */
@f9.e_2(c = "welbemex.tordelor.content.viewmodel.TabbedContentViewModelBinder$bind$1", f = "TabbedContentViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BackgroundColorCoroutine extends f9.h_2 implements k9.p_2 {
	public Object color;
	public final FrameBinding binding;

	public BackgroundColorCoroutine(FrameBinding binding, d9.d_2<? super BackgroundColorCoroutine> completion) {
		super(2, (d9.d_2) completion);
		this.binding = binding;
	}

	@Override
	public final d9.d_2<a9.m_2> create(Object value, d9.d_2<?> completion) {
		BackgroundColorCoroutine coroutine = new BackgroundColorCoroutine(this.binding, (d9.d_2<? super BackgroundColorCoroutine>) completion);
		coroutine.color = value;
		return (d9.d_2<a9.m_2>) (d9.d_2) coroutine;
	}

	@Override
	public final Object h(Object o, Object o1) {
		return ((BackgroundColorCoroutine) (Object) this.create((SiteTheme) o, (d9.d_2<? super BackgroundColorCoroutine>) o1)).invokeSuspend(a9.m_2.a);
	}

	@Override
	public final Object invokeSuspend(Object o) {
		e9.a_2 coroutineSuspended = e9.a_2.COROUTINE_SUSPENDED;
		a9.i_2.b(o);
		// A null theme would throw when backgroundColor is read, so the flow must emit non-null
		// themes.
		SiteTheme color = (SiteTheme) this.color;
		int backgroundColor = color.backgroundColor;
		binding.frame.setBackgroundColor(backgroundColor);
		return a9.m_2.a;
	}
}
