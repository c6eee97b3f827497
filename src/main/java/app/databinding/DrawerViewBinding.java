/*
 * Abstract data binding base that holds a drawer layout and a view-model slot for subclasses. It
 * passes the root view to the framework with a local field count of 4.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import plugin.FullscreenPluginViewModel;

public abstract class DrawerViewBinding extends ViewDataBinding {
    public FullscreenPluginViewModel viewModel;
    public final DrawerLayout drawerLayout;

    public DrawerViewBinding(View view, DrawerLayout drawerLayout) {
        super(null, view, 4);
        this.drawerLayout = drawerLayout;
    }
}
