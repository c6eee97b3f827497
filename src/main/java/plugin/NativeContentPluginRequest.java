/*
 * Wraps the ContentItem that a native content request targets, with equality and hash taken from
 * that item.
 */
package plugin;

import kotlin.jvm.internal.Intrinsics;
import app.renvitro.ContentItem;

/**
 * Request to start a piece of native content which takes a {@link ContentItem} as its argument.
 */
public final class NativeContentPluginRequest {

    public final ContentItem url;

    public NativeContentPluginRequest(ContentItem url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NativeContentPluginRequest)) return false;
        NativeContentPluginRequest nativeContentPluginRequest = (NativeContentPluginRequest) other;
        // Intrinsics.areEqual treats two null items as equal.
        if (!Intrinsics.areEqual(this.url, nativeContentPluginRequest.url)) return false;
        return true;
    }

    public int hashCode() {
        // A null url throws NullPointerException here, although equals accepts it.
        return this.url.hashCode();
    }

    public String toString() {
        return "NativeContentPluginRequest(url=" + this.url + ")";
    }
}
