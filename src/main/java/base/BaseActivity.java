package base;

import android.view.View;

import app.renvitro.ContentItem;
import plugin.MenuItemPlugin;
import ui.HostActivity;

/**
 * Base of the secondary screens opened over the main screen (error screen, plugin screens). A
 * menu item or search picked here is handed back to the main screen as a plugin URL result
 * (result code 111, extra "url") and the screen closes.
 */
public class BaseActivity extends HostActivity {

    /** A menu item view carries its link as its tag (a ContentItem or a URL text). */
    public void menuClick(View view) {
        Object tag = view != null ? view.getTag() : null;
        ContentItem item = tag instanceof ContentItem ? (ContentItem) tag : tag instanceof String ? ContentItem.parse((String) tag) : null;
        if (item != null) {
            MenuItemPlugin.handleMenuClick(this, item);
        }
    }

    /** Opens a search's result URL on the main screen. */
    public void runSearch(ContentItem item) {
        if (item != null) {
            MenuItemPlugin.handleMenuClick(this, item);
        }
    }
}
