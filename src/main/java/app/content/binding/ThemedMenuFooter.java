/*
 * Value type that pairs a MenuFooter with an optional FooterTheme and is compared, hashed and
 * printed by both fields. NavigationMenuViewModel wraps each footer in one before handing it to
 * ContentItemViewModel.
 */
package app.content.binding;

import app.api.sequence.MenuFooter;
import kotlin.jvm.internal.Intrinsics;

/**
 * A class holding menu footer data and an appropriate footer theme.
 */
public final class ThemedMenuFooter {

    public final MenuFooter menuFooter;

    public final FooterTheme theme;

    public ThemedMenuFooter(MenuFooter menuFooter, FooterTheme footerTheme) {
        // menuFooter must be non-null, while theme may be null.
        Intrinsics.checkNotNullParameter(menuFooter, "menuFooter");
        this.menuFooter = menuFooter;
        this.theme = footerTheme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemedMenuFooter)) {
            return false;
        }
        ThemedMenuFooter themedMenuFooter = (ThemedMenuFooter) obj;
        // The fields are compared with equals, and two null themes count as equal.
        if (!Intrinsics.areEqual(this.menuFooter, themedMenuFooter.menuFooter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.theme, themedMenuFooter.theme)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.menuFooter.hashCode() * 31;
        // The hash is 31 * hash(menuFooter) + hash(theme), a null theme hashing to 0. For example,
        // hashes of 2 and 5 give 67.
        return (this.theme == null ? 0 : this.theme.hashCode()) + hashCode;
    }

    @Override
    public final String toString() {
        return "ThemedMenuFooter(menuFooter=" + this.menuFooter + ", theme=" + this.theme + ")";
    }
}
