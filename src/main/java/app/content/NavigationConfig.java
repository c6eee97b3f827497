/*
 * Value object for a tab's navigation setup: a required root item, an optional additional item and
 * a required tab id. Equality, hashing and the text form cover all three fields.
 */
package app.content;

import app.renvitro.ContentItem;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationConfig {
    public final ContentItem rootRenviTro;
    public final ContentItem additionalRenviTro;
    public final String tabId;

    public NavigationConfig(ContentItem rootRenviTro, ContentItem contentItem, String tabId) {
        // additionalRenviTro is not checked because it may be null.
        Intrinsics.checkNotNullParameter(rootRenviTro, "rootRenviTro");
        Intrinsics.checkNotNullParameter(tabId, "tabId");
        this.rootRenviTro = rootRenviTro;
        this.additionalRenviTro = contentItem;
        this.tabId = tabId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigationConfig)) {
            return false;
        }
        NavigationConfig navigationConfig = (NavigationConfig) other;
        return Intrinsics.areEqual(this.rootRenviTro, navigationConfig.rootRenviTro)
                && Intrinsics.areEqual(this.additionalRenviTro, navigationConfig.additionalRenviTro)
                && Intrinsics.areEqual(this.tabId, navigationConfig.tabId);
    }

    public final int hashCode() {
        int rootHash = this.rootRenviTro.hashCode() * 31;
        ContentItem contentItem = this.additionalRenviTro;
        // A null additional item hashes as 0, which gives ((root hash * 31 + 0) * 31) + tabId
        // hash.
        return this.tabId.hashCode() + ((rootHash + (contentItem == null ? 0 : contentItem.hashCode())) * 31);
    }

    public final String toString() {
        // The text form is labelled Config, not with the class name.
        return (
                new StringBuilder("Config(rootRenviTro=")
                        .append(this.rootRenviTro)
                        .append(", additionalRenviTro=")
                        .append(this.additionalRenviTro)
                        .append(", tabId=")
                .append(this.tabId)
                .append(")").toString());
    }
}
