/*
 * A no-argument callback for the user menu. Invoking it starts a coroutine on the main dispatcher
 * that dismisses the popup, and returns Unit at once without waiting for the dismissal.
 */
package usermenu;

import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Closes the user menu: dismisses its popup window on the main thread (UserMenuDismissBlock, launched in
 * the presenter's scope).
 */
public final class CloseMenuAction extends Lambda<Unit> implements Function0<Unit> {
    public final CoroutineScope scope;
    public final PopupWindow window;

    public CloseMenuAction(CoroutineScope scope, PopupWindow window) {
        super(0);
        // A null scope or window fails here, when the action is built, rather than later inside
        // the launched coroutine.
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(window, "window");
        this.scope = scope;
        this.window = window;
    }

    @Override
    public final Unit invoke() {
        // The launch belongs to the given scope, so cancelling that scope before the coroutine
        // runs drops the dismissal.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UserMenuDismissBlock(window, null));
        return Unit.INSTANCE;
    }
}
