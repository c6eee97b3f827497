/*
 * Coroutine block that dismisses a PopupWindow. invoke builds a fresh copy for the given
 * continuation and runs it, and invokeSuspend closes the window that copy holds. It never
 * suspends, so it completes in one step.
 */
package usermenu;

import android.widget.PopupWindow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "welbemex.tordelor.toolbar.usermenu.UserMenuPresenter$present$1$1$1$userMenuViewModel$1$1", f = "UserMenuPresenter.kt", l = {}, m = "invokeSuspend")
public final class UserMenuDismissBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    // The window to close; every copy made in create shares it.
    public final PopupWindow window;

    public UserMenuDismissBlock(PopupWindow window, Continuation<? super UserMenuDismissBlock> continuation) {
        super(2, (Continuation) continuation);
        this.window = window;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UserMenuDismissBlock(this.window, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The first argument is cast to CoroutineScope, but the block never uses it.
        return ((UserMenuDismissBlock) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Runs only after a successful resume; a failed result is rethrown first.
        this.window.dismiss();
        return Unit.INSTANCE;
    }
}
