package plugin;

import androidx.lifecycle.ViewModel;

import app.content.binding.NavigationMenuViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import toolbar.ToolbarViewModel;

/**
 * The full-screen plugin screen as a view model of the binder registry, bound into screen_view_model by
 * FullscreenPluginViewModelBinder; FullscreenPluginViewModel is the variable of the data-bound
 * activity_full_screen_plugin layout.
 */
public final class FullscreenPluginScreenViewModel extends ViewModel {
    /** The plugin screen's toolbar (one per value; null hides it). */
    public final Flow<ToolbarViewModel> toolbarViewModel;

    /** The drawer menu shown beside the plugin's content. */
    public final NavigationMenuViewModel navigationMenuViewModel;

    public FullscreenPluginScreenViewModel(Flow<ToolbarViewModel> toolbarViewModel, NavigationMenuViewModel navigationMenuViewModel) {
        this.toolbarViewModel = toolbarViewModel;
        this.navigationMenuViewModel = navigationMenuViewModel;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal when both view models are equal.
        if (this == other) return true;
        if (!(other instanceof FullscreenPluginScreenViewModel)) return false;
        if (!Intrinsics.areEqual(this.toolbarViewModel, ((FullscreenPluginScreenViewModel) other).toolbarViewModel)) return false;
        if (!Intrinsics.areEqual(this.navigationMenuViewModel, ((FullscreenPluginScreenViewModel) other).navigationMenuViewModel)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.toolbarViewModel == null ? 0 : this.toolbarViewModel.hashCode()) * 31 + (this.navigationMenuViewModel == null ? 0 : this.navigationMenuViewModel.hashCode());
    }

    @Override
    public final String toString() {
        return "FullscreenPluginScreenViewModel(toolbarViewModel=" + this.toolbarViewModel + ", navigationMenuViewModel=" + this.navigationMenuViewModel + ")";
    }
}
