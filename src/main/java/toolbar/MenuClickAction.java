/*
 * Runs a toolbar button's action whatever item was clicked, then returns TRUE, which
 * MenuItemClickListener reports as the click being handled.
 */
package toolbar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MenuClickAction extends Lambda implements Function1 {
    public final ToolbarButton button;

    public MenuClickAction(ToolbarButton button) {
        super(1);
        this.button = button;
    }

    @Override
    public final Object invoke(Object item) {
        button.getAction().invoke();
        return Boolean.TRUE;
    }
}
