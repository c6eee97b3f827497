/*
 * PluginResult carrying a ContentItem and a showModally flag, with equality and hash taken from
 * both.
 */
package plugin;

import app.renvitro.ContentItem;
import kotlin.jvm.internal.Intrinsics;

public final class PluginUrlResult extends PluginResult {

    public final ContentItem resultUrl;

    public final boolean showModally;

    public PluginUrlResult(ContentItem resultUrl){
        this.resultUrl = resultUrl;
        // The constructor always sets the flag false.
        this.showModally = false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PluginUrlResult)) return false;
        PluginUrlResult otherResult = (PluginUrlResult) other;
        if (!Intrinsics.areEqual(this.resultUrl, otherResult.resultUrl)) return false;
        // Results with the same item still differ when their modal flags differ.
        if (this.showModally != otherResult.showModally) return false;
        return true;
    }

    public int hashCode() {
        // Example: an item hash of 3 with showModally false gives 3 * 31 + 1237 = 1330, and true
        // would add 1231 instead; a null resultUrl throws NullPointerException.
        int urlHash = this.resultUrl.hashCode() * 31;
        return Boolean.hashCode(this.showModally) + urlHash;
    }

    public String toString() {
        return "RenviTroResult(resultUrl=" + this.resultUrl + ", isShowModally=" + this.showModally + ")";
    }
}
