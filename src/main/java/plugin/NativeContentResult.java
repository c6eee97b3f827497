package plugin;

import kotlin.jvm.internal.Intrinsics;

public final class NativeContentResult extends PluginResult {

    // The native content request is always null here.
    @Override
    public boolean equals(Object other) {
        // The only compared value is null on both sides, so any two instances are equal.
        if (this == other) return true;
        if (!(other instanceof NativeContentResult)) return false;
        if (!Intrinsics.areEqual(null, null))
            return false;
        return true;
    }

    public int hashCode() {
        throw null;
    }

    public String toString() {
        return "NativeContentResult(nativeContentRequest=null)";
    }
}
