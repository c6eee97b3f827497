package plugin;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenPluginViewModel2 extends ViewModel {

    // The toolbar and navigation menu view models are always null here.
    @Override
    public final boolean equals(Object other) {
        // Both compared values are always null, so every instance equals every other instance.
        // Only the type check can fail.
        if (this == other) return true;
        if (!(other instanceof FullscreenPluginViewModel2)) return false;
        if (!Intrinsics.areEqual(null, null)) return false;
        if (!Intrinsics.areEqual(null, null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        return "FullscreenPluginViewModel2(toolbarViewModel=null, navigationMenuViewModel=null)";
    }
}
