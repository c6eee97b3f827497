package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of internal_browser_control_view_model: the internal browser's back, forward, open in
 * external browser and refresh buttons. Each button is also reachable under its short name (backButton,
 * forwardButton, menuButton for open external, refreshButton), as the tint binder reads them.
 */
public final class BrowserControlBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton internalBrowserControlBackButton;
    public final ImageButton internalBrowserControlForwardButton;
    public final ImageButton internalBrowserControlOpenExternalButton;
    public final ImageButton internalBrowserControlRefreshButton;
    public final ImageButton backButton;
    public final ImageButton forwardButton;
    public final ImageButton menuButton;
    public final ImageButton refreshButton;

    public BrowserControlBinding(LinearLayout root, ImageButton back, ImageButton forward, ImageButton openExternal,
            ImageButton refresh) {
        this.root = root;
        this.internalBrowserControlBackButton = back;
        this.internalBrowserControlForwardButton = forward;
        this.internalBrowserControlOpenExternalButton = openExternal;
        this.internalBrowserControlRefreshButton = refresh;
        this.backButton = back;
        this.forwardButton = forward;
        this.menuButton = openExternal;
        this.refreshButton = refresh;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
