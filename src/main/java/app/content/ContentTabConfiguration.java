/*
 * Immutable value describing one content tab by id, title, root URL creator and icon name.
 * Equality, hash code and string form are each built from all four fields, so two configurations
 * with matching fields are interchangeable as map keys or list entries.
 */
package app.content;

import app.renvitro.RenviTroCreator;
import kotlin.jvm.internal.Intrinsics;

public final class ContentTabConfiguration {
    public final String iconName;
    public final String id;
    public final RenviTroCreator rootUrl;
    public final String title;

    /**
     * id, title and iconName are checked at construction and throw on null; rootUrl is not checked
     * here.
     */
    public ContentTabConfiguration(String id, String title, RenviTroCreator rootUrl, String iconName) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        this.id = id;
        this.title = title;
        this.rootUrl = rootUrl;
        this.iconName = iconName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentTabConfiguration)) {
            return false;
        }
        ContentTabConfiguration contentTabConfiguration = (ContentTabConfiguration) other;
        if (!Intrinsics.areEqual(this.id, contentTabConfiguration.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, contentTabConfiguration.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rootUrl, contentTabConfiguration.rootUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.iconName, contentTabConfiguration.iconName);
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes in field order with multiplier 31: for field hashes a, b, c, d
        // the result is ((a*31+b)*31+c)*31+d, wrapping on int overflow. rootUrl is dereferenced
        // directly, so it must be non-null when hashing.
        return (((((this.id.hashCode() * 31) + this.title.hashCode()) * 31) + this.rootUrl.hashCode()) * 31) + this.iconName.hashCode();
    }

    @Override
    public final String toString() {
        return "ContentTabConfiguration(id=" + this.id + ", title=" + this.title + ", rootUrl=" + this.rootUrl + ", iconName=" + this.iconName + ")";
    }
}
