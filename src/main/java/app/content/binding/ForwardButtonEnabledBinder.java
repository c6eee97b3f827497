/*
 * Sets a button's enabled flag from each Boolean it receives. For each value, invoke calls create
 * to build a fresh instance, which copies the button and stores the value in state. It then runs
 * invokeSuspend once on that new instance, so the instance that receives the call only serves as a
 * template.
 */
package app.content.binding;

import android.widget.ImageButton;

/**
 * Applies each emitted Boolean to the captured button's enabled flag. The value reaches
 * invokeSuspend through state, which create sets.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$3$1", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ForwardButtonEnabledBinder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	// Only set by create; an instance made directly through the constructor leaves it null, and
	// invokeSuspend would then fail the null check.
	public Object state;
	public final ImageButton button;

	public ForwardButtonEnabledBinder(ImageButton button, kotlin.coroutines.Continuation<? super ForwardButtonEnabledBinder> completion) {
		super(2, (kotlin.coroutines.Continuation) completion);
		this.button = button;
	}

	@Override
	public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
		ForwardButtonEnabledBinder coroutine = new ForwardButtonEnabledBinder(this.button, (kotlin.coroutines.Continuation<? super ForwardButtonEnabledBinder>) completion);
		coroutine.state = value;
		return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		// There is no suspension point, so invokeSuspend returns Unit at once and the whole call
		// completes synchronously.
		return ((ForwardButtonEnabledBinder) (Object) this.create((Boolean) o, (kotlin.coroutines.Continuation<? super ForwardButtonEnabledBinder>) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object o) {
		// Rethrows a failure result; invoke always passes Unit, so this only matters when the
		// coroutine machinery resumes the block.
		kotlin.ResultKt.throwOnFailure(o);
		Boolean state = (Boolean) this.state;
		// Unboxing below needs a non-null Boolean.
		kotlin.jvm.internal.Intrinsics.checkNotNull(state);
		boolean booleanValue = state;
		button.setEnabled(booleanValue);
		return kotlin.Unit.INSTANCE;
	}
}
