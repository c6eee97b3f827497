/*
 * Holds the colours, text sizes and paddings used to draw the user menu's rows. create builds one
 * from the app's navmenu colour resources and the current display metrics, so every size is
 * already in pixels when it reaches a row. Only the pressed-link colour can come from the site:
 * its accent colour when it parses, otherwise the default resource.
 */
package style;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import au.edu.uow.myuow.R;

/**
 * Colours, text sizes (pixels) and paddings of the user menu's rows.
 */
public final class UserMenuStyle {
    /**
     * Colours are packed ARGB ints as returned by getColor.
     */
    public final int backgroundColor;
    public final int dividerColor;
    public final int headingTextColor;
    public final int textColor;
    public final int pressedTextColor;
    public final int subtitleTextColor;
    /**
     * Both text sizes are converted from sp, so they already include the user's font scale.
     */
    public final float titleTextSize;
    public final float subtitleTextSize;
    /** Heading rows. */
    public final MenuPadding padding;
    /** Link rows with a title only. */
    public final MenuPadding titlePadding;
    /** Link rows with a subtitle. */
    public final MenuPadding subtitlePadding;

    public UserMenuStyle(int backgroundColor, int dividerColor, int headingTextColor, int textColor,
            int pressedTextColor, int subtitleTextColor, float titleTextSize, float subtitleTextSize,
            MenuPadding padding, MenuPadding titlePadding, MenuPadding subtitlePadding) {
        this.backgroundColor = backgroundColor;
        this.dividerColor = dividerColor;
        this.headingTextColor = headingTextColor;
        this.textColor = textColor;
        this.pressedTextColor = pressedTextColor;
        this.subtitleTextColor = subtitleTextColor;
        this.titleTextSize = titleTextSize;
        this.subtitleTextSize = subtitleTextSize;
        this.padding = padding;
        this.titlePadding = titlePadding;
        this.subtitlePadding = subtitlePadding;
    }

    /**
     * The app's menu colours, with the site's accent colour ("#rrggbb", or null for the default link
     * colour) for pressed links; sizes and paddings from the display density.
     */
    public static UserMenuStyle create(Context context, String accentColor) {
        // The default pressed colour; it is replaced below only when a non-null accent parses.
        int pressed = context.getResources().getColor(R.color.defaultNavmenuLinkSelectedColor);
        if (accentColor != null) {
            try {
                // Accepts the accent with or without its leading '#': "1a2b3c" becomes "#1a2b3c".
                pressed = Color.parseColor(accentColor.startsWith("#") ? accentColor : "#" + accentColor);
            } catch (IllegalArgumentException e) {
                // Not a colour: the default stays.
            }
        }
        // At density 2.0, small is 16 px and large 32 px. The heading row's bottom padding uses
        // small / 2, which is integer division: at density 1.75, small is 14 px and the bottom
        // padding is 7 px.
        int small = dp(context, 8);
        int large = dp(context, 16);
        return new UserMenuStyle(
                context.getResources().getColor(R.color.defaultNavmenuBackgroundColor),
                context.getResources().getColor(R.color.defaultNavmenuBorderColor),
                context.getResources().getColor(R.color.defaultNavmenuSecondaryTextColor),
                context.getResources().getColor(R.color.defaultNavmenuTextColor),
                pressed,
                context.getResources().getColor(R.color.defaultNavmenuSecondaryTextColor),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics()),
                new MenuPadding(dp(context, 32), large, small, large, small / 2),
                new MenuPadding(dp(context, 48), large, large, large, large),
                new MenuPadding(dp(context, 56), large, small, large, small));
    }

    private static int dp(Context context, int value) {
        // Rounds to the nearest pixel: 32 dp at density 1.33 is 42.56, which becomes 43 px.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
