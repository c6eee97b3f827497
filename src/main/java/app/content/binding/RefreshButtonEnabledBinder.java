/*
 * Keeps the refresh button's enabled state in step with a boolean flow. invoke passes each value
 * to create, which makes a new instance holding the value in state, and then runs that instance at
 * once. invokeSuspend unboxes the value and applies it to the button.
 */
package app.content.binding;

import android.widget.ImageButton;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$6$1", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class RefreshButtonEnabledBinder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	// Set only by create, and null on the instance built by the constructor alone.
	public Object state;
	public final ImageButton button;

	public RefreshButtonEnabledBinder(ImageButton button, kotlin.coroutines.Continuation<? super RefreshButtonEnabledBinder> completion) {
		super(2, (kotlin.coroutines.Continuation) completion);
		this.button = button;
	}

	@Override
	public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
		RefreshButtonEnabledBinder coroutine = new RefreshButtonEnabledBinder(this.button, (kotlin.coroutines.Continuation<? super RefreshButtonEnabledBinder>) completion);
		coroutine.state = value;
		return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		return ((RefreshButtonEnabledBinder) (Object) this.create((Boolean) o, (kotlin.coroutines.Continuation<? super RefreshButtonEnabledBinder>) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object o) {
		// A failed resume result is rethrown here, before the button is touched.
		kotlin.ResultKt.throwOnFailure(o);
		Boolean state = (Boolean) this.state;
		// A null state throws here, so the source flow must not emit null.
		kotlin.jvm.internal.Intrinsics.checkNotNull(state);
		boolean booleanValue = state;
		button.setEnabled(booleanValue);
		return kotlin.Unit.INSTANCE;
	}
}
