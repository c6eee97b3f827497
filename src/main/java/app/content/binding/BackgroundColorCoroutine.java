/*
 * Applies the site theme's background color to the bound frame, one theme value at a time. invoke
 * first calls create, which makes a new instance that shares the same binding and holds the
 * incoming value. It then runs invokeSuspend on that new instance straight away.
 */
package app.content.binding;

import app.databinding.FrameBinding;
import app.theme.SiteTheme;

/**
 * Paints the frame with the background color of each emitted site theme. The theme is handed over
 * through the theme field, which create sets.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "welbemex.tordelor.content.viewmodel.TabbedContentViewModelBinder$bind$1", f = "TabbedContentViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BackgroundColorCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	// Stays null on an instance built only by the constructor, so invokeSuspend would fail on that
	// instance when it reads backgroundColor.
	public Object theme;
	public final FrameBinding binding;

	public BackgroundColorCoroutine(FrameBinding binding, kotlin.coroutines.Continuation<? super BackgroundColorCoroutine> completion) {
		super(2, (kotlin.coroutines.Continuation) completion);
		this.binding = binding;
	}

	@Override
	public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
		// Only the binding carries over, and the continuation passed in becomes the completion of
		// the new instance.
		BackgroundColorCoroutine coroutine = new BackgroundColorCoroutine(this.binding, (kotlin.coroutines.Continuation<? super BackgroundColorCoroutine>) completion);
		coroutine.theme = value;
		return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		return ((BackgroundColorCoroutine) (Object) this.create((SiteTheme) o, (kotlin.coroutines.Continuation<? super BackgroundColorCoroutine>) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object o) {
		// Rethrows a failed resume result before the view is touched.
		kotlin.ResultKt.throwOnFailure(o);
		SiteTheme theme = (SiteTheme) this.theme;
		int backgroundColor = theme.backgroundColor;
		binding.frame.setBackgroundColor(backgroundColor);
		return kotlin.Unit.INSTANCE;
	}
}
