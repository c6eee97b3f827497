/*
 * Value holder pairing the toolbar view model flow with the navigation menu view model, with
 * equals, hashCode and toString built over both fields.
 */
package plugin;

import app.content.binding.NavigationMenuViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import toolbar.ToolbarViewModel;

public final class FullscreenPluginViewModel {
    /** The plugin screen's toolbar (one per value; null hides it). */
    public final Flow<ToolbarViewModel> toolbarViewModel;

    /** The drawer menu shown beside the plugin's content. */
    public final NavigationMenuViewModel navigationMenuViewModel;

    public FullscreenPluginViewModel(Flow<ToolbarViewModel> toolbarViewModel, NavigationMenuViewModel navigationMenuViewModel) {
        this.toolbarViewModel = toolbarViewModel;
        this.navigationMenuViewModel = navigationMenuViewModel;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal when both view models are equal.
        if (this == other) return true;
        // Only another FullscreenPluginViewModel can be equal, so a
        // FullscreenPluginScreenViewModel with the same fields is not.
        if (!(other instanceof FullscreenPluginViewModel)) return false;
        // Intrinsics.areEqual counts two nulls as equal and otherwise uses the flow's own equals.
        if (!Intrinsics.areEqual(this.toolbarViewModel, ((FullscreenPluginViewModel) other).toolbarViewModel)) return false;
        if (!Intrinsics.areEqual(this.navigationMenuViewModel, ((FullscreenPluginViewModel) other).navigationMenuViewModel)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: field hashes 2 and 5 give 2 * 31 + 5 = 67; a null field counts as 0, and large
        // sums wrap on int overflow.
        return (this.toolbarViewModel == null ? 0 : this.toolbarViewModel.hashCode()) * 31 + (this.navigationMenuViewModel == null ? 0 : this.navigationMenuViewModel.hashCode());
    }

    @Override
    public final String toString() {
        return "FullscreenPluginViewModel(toolbarViewModel=" + this.toolbarViewModel + ", navigationMenuViewModel=" + this.navigationMenuViewModel + ")";
    }
}
