/*
 * Coroutine step that receives a Boolean and sets the held ImageButton's enabled state to match
 * it. Each invoke makes a fresh copy through create that stores the value, then runs invokeSuspend
 * on that copy.
 */
package app.content.binding;

import android.widget.ImageButton;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
   c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$2$1",
   f = "InternalBrowserControlViewModelBinder.kt",
   l = {},
   m = "invokeSuspend"
)
public final class BackButtonEnabledBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    // The Boolean for this run, stored by create; an instance that never went through create keeps
    // null.
    public Object value;
    public final ImageButton button;

    public BackButtonEnabledBinder(ImageButton button, Continuation<? super BackButtonEnabledBinder> continuation) {
        super(2, (Continuation) continuation);
        this.button = button;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        BackButtonEnabledBinder binder = new BackButtonEnabledBinder(button, (Continuation) continuation);
        binder.value = value;
        return (Continuation) binder;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A non-Boolean argument fails this cast before any copy is made.
        return ((BackButtonEnabledBinder) (Object) this.create((Boolean) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        Boolean it = (Boolean) this.value;
        // A null value throws here, so the button's state is left unchanged.
        Intrinsics.checkNotNull(it);
        boolean enabled = it;
        button.setEnabled(enabled);
        return Unit.INSTANCE;
    }
}
