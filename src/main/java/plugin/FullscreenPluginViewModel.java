package plugin;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenPluginViewModel {

    // The toolbar and navigation menu view models are always null here.
    @Override
    public final boolean equals(Object other) {
        // Both compared values are always null, so any two instances are equal. Only the type
        // check can fail.
        if (this == other) return true;
        if (!(other instanceof FullscreenPluginViewModel)) return false;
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
        return "FullscreenPluginViewModel(toolbarViewModel=null, navigationMenuViewModel=null)";
    }
}
