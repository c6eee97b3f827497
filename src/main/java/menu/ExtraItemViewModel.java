package menu;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * An extra row at the end of a menu (for example a way back to a parent site): its title and what a
 * click on it does.
 */
public class ExtraItemViewModel extends ViewModel {
    public final String title;
    public final Function0<Unit> onClick;

    public ExtraItemViewModel(String title, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.title = title;
        this.onClick = onClick;
    }
}
