/*
 * Adapts a MenuClickAction to Android's menu click callback; the handler must return a non-null
 * Boolean.
 */
package toolbar;

import android.view.MenuItem;

import kotlin.jvm.functions.Function1;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final Function1 handler;

    public MenuItemClickListener(MenuClickAction handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return (Boolean) handler.invoke(item);
    }
}
