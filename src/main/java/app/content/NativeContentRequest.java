package app.content;

import renvitro.ContentItem;
import kotlin.jvm.internal.Intrinsics;

public final class NativeContentRequest extends RequestHolder {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof NativeContentRequest)
                && Intrinsics.areEqual((Object) null, null)
                && Intrinsics.areEqual((Object) null, null)
                && Intrinsics.areEqual((Object) null, null);
    }

    public final int hashCode() {
        throw null;
    }

    public final String toString() {
        return "NativeContentRequest(renviTro=null, contentStackManipulation=null, createNativeViewModel=null)";
    }

    @Override
    public final ContentItem getHandler() {
        return null;
    }

    @Override
    public final StackAction getLocation() {
        return null;
    }

    protected NativeContentRequest() {
        // Passes null for both base-class arguments.
        super(null, null);
    }
}
