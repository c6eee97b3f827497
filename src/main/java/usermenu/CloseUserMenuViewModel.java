/*
 * Holds the text and the click callback for the row that closes the user menu; its binder shows
 * the text and sends clicks to the callback.
 */
package usermenu;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CloseUserMenuViewModel extends ViewModel {
    public final String title;
    public final Function0<Unit> onClick;

    public CloseUserMenuViewModel(String title, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.title = title;
        this.onClick = onClick;
    }
}
