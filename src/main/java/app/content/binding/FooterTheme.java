/*
 * Immutable value of three int colors for a footer. Equality, hash and text form are all derived
 * from the three fields in the order background, link, text.
 */
package app.content.binding;

public final class FooterTheme {
    public final int backgroundColor;
    public final int linkColor;
    public final int textColor;

    public FooterTheme(int backgroundColor, int linkColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.linkColor = linkColor;
        this.textColor = textColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FooterTheme)) {
            return false;
        }
        FooterTheme other = (FooterTheme) o;
        // The fields are compared in order, and the first mismatch returns false.
        if (backgroundColor != other.backgroundColor) {
            return false;
        }
        if (linkColor != other.linkColor) {
            return false;
        }
        return textColor == other.textColor;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the hash is (background*31 + link)*31 +
        // text. For example, colors 1, 2, 3 give (31+2)*31+3 = 1026. Overflow simply wraps.
        int result = Integer.hashCode(backgroundColor) * 31;
        int combined = (result + Integer.hashCode(linkColor)) * 31;
        return Integer.hashCode(textColor) + combined;
    }

    @Override
    public final String toString() {
        return "FooterTheme(backgroundColor=" + backgroundColor + ", linkColor=" + linkColor + ", textColor=" + textColor + ")";
    }
}
