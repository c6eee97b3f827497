/*
 * Immutable value holder for one menu entry. The constructor sets six nullable strings once, and
 * the class adds value equality, a matching hash and a readable text form. equals and hashCode
 * both cover all six fields, so two links with the same strings behave the same as map keys or set
 * members. A null field equals only another null.
 */
package app.api.sequence;

import kotlin.jvm.internal.Intrinsics;

public final class MenuLink {
    public final String id;
    public final String title;
    public final String subtitle;
    public final String linkUrl;
    public final String iconUrl;
    public final String iconImageDescription;

    public MenuLink(String id, String title, String subtitle, String linkUrl, String iconUrl, String iconImageDescription) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.linkUrl = linkUrl;
        this.iconUrl = iconUrl;
        this.iconImageDescription = iconImageDescription;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuLink)) {
            return false;
        }
        MenuLink menuLink = (MenuLink) obj;
        // Fields are compared in declaration order with null-aware equality, stopping at the first
        // mismatch. A field added to the class must also be added here and in hashCode, or equal
        // objects could hash differently.
        return Intrinsics.areEqual(this.id, menuLink.id) && Intrinsics.areEqual(this.title, menuLink.title) && Intrinsics.areEqual(this.subtitle, menuLink.subtitle) && Intrinsics.areEqual(this.linkUrl, menuLink.linkUrl) && Intrinsics.areEqual(this.iconUrl, menuLink.iconUrl) && Intrinsics.areEqual(this.iconImageDescription, menuLink.iconImageDescription);
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier fold over the fields in declaration order, with null hashing as
        // 0. Each step adds the next field's hash to the running value and multiplies by 31, and
        // the last field is added without a multiply. For example, a link whose six fields are all
        // null hashes to 0.
        String id = this.id;
        int result = 0;
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        String title = this.title;
        int titleHash = (idHash + (title == null ? 0 : title.hashCode())) * 31;
        String subtitle = this.subtitle;
        int subtitleHash = (titleHash + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        String linkUrl = this.linkUrl;
        int linkUrlHash = (subtitleHash + (linkUrl == null ? 0 : linkUrl.hashCode())) * 31;
        String iconUrl = this.iconUrl;
        int iconUrlHash = (linkUrlHash + (iconUrl == null ? 0 : iconUrl.hashCode())) * 31;
        String iconImageDescription = this.iconImageDescription;
        if (iconImageDescription != null) {
            result = iconImageDescription.hashCode();
        }
        return iconUrlHash + result;
    }

    @Override
    public final String toString() {
        return "MenuLink(id=" + this.id + ", title=" + this.title + ", subtitle=" + this.subtitle + ", linkUrl=" + this.linkUrl + ", iconUrl=" + this.iconUrl + ", iconImageDescription=" + this.iconImageDescription + ")";
    }
}
