/*
 * PluginResult carrying a NativeContentPluginRequest; PluginResultHandlerInitCoroutine turns it
 * into a ContentRequest for onNativeResult.
 */
package plugin;

import kotlin.jvm.internal.Intrinsics;

public final class NativeContentResult extends PluginResult {

    public final NativeContentPluginRequest nativeContentRequest;

    public NativeContentResult(NativeContentPluginRequest nativeContentRequest) {
        this.nativeContentRequest = nativeContentRequest;
    }

    @Override
    public boolean equals(Object other) {
        // Equal when both carry equal native content requests.
        if (this == other) return true;
        if (!(other instanceof NativeContentResult)) return false;
        if (!Intrinsics.areEqual(this.nativeContentRequest, ((NativeContentResult) other).nativeContentRequest))
            return false;
        return true;
    }

    public int hashCode() {
        // A null request hashes to 0, which matches equals treating two null requests as equal.
        return this.nativeContentRequest == null ? 0 : this.nativeContentRequest.hashCode();
    }

    public String toString() {
        return "NativeContentResult(nativeContentRequest=" + this.nativeContentRequest + ")";
    }
}
