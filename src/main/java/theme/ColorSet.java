package theme;

import android.graphics.Color;

import app.site.SiteTheme;

/**
 * The colours of a bar (bottom navigation, toolbar): background (null keeps the view's own), selected
 * and unselected item colours, text colour (toolbar title and navigation icon; badge fill), icon colour
 * (badge text), and whether the content is dark (dark icons on a light bar).
 */
public final class ColorSet {
    public final Integer backgroundColor;
    public final int selectedColor;
    public final int unselectedColor;
    public final int textColor;
    public final int iconColor;
    public final boolean darkContent;

    public ColorSet(Integer backgroundColor, int selectedColor, int unselectedColor, int textColor, int iconColor,
            boolean darkContent) {
        this.backgroundColor = backgroundColor;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.darkContent = darkContent;
    }

    /**
     * The navigation bar colours of a site theme: its navbar background; its navbar text colour for
     * selected items, title and icons (black or white by navbar_icon_style when the theme sets none),
     * the same at 60% for unselected items; badges filled with the menu's selected-link colour.
     */
    public static ColorSet fromSiteTheme(SiteTheme theme) {
        boolean dark = "dark".equalsIgnoreCase(theme.navbarIconStyle);
        int foreground = theme.navbarTextColor != 0 ? theme.navbarTextColor : dark ? Color.BLACK : Color.WHITE;
        int unselected = Color.argb(0x99, Color.red(foreground), Color.green(foreground), Color.blue(foreground));
        return new ColorSet(theme.navbarBackgroundColor, foreground, unselected, foreground,
                theme.navmenuLinkSelectedColor, dark);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorSet)) {
            return false;
        }
        ColorSet that = (ColorSet) other;
        return java.util.Objects.equals(backgroundColor, that.backgroundColor) && selectedColor == that.selectedColor
                && unselectedColor == that.unselectedColor && textColor == that.textColor
                && iconColor == that.iconColor && darkContent == that.darkContent;
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(backgroundColor, selectedColor, unselectedColor, textColor, iconColor, darkContent);
    }

    @Override
    public final String toString() {
        return "ColorSet(backgroundColor=" + backgroundColor + ", selectedColor=" + selectedColor + ", unselectedColor="
                + unselectedColor + ", textColor=" + textColor + ", iconColor=" + iconColor + ", darkContent="
                + darkContent + ")";
    }
}
