/*
 * Holds the site's colour and size settings for the navigation bar, navigation menu, full-screen
 * loader and page body. The constructor seeds most colours from application resources and fixes
 * the base font size and padding. updateFromJson then overwrites only the fields whose keys are
 * present and non-null in a theme JSON object, passing each value to KgoUrlConfig with the current
 * field as fallback. The static weak-reference listener list and main-looper handler are shared
 * state: TordelorSite posts a ThemeNotifier through the handler after restoring a theme, and the
 * notifier walks that list.
 */
package app.site;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import au.edu.uow.myuow.R;

import com.fasterxml.jackson.databind.JsonNode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import welbemex.tordelor.application.TordelorApplication;

import app.config.KgoUrlConfig;

public final class SiteTheme {

    // Define SiteTheme class variables
    public int navbarBackgroundColor;
    public int navmenuBackgroundColor;
    public int navmenuBorderColor;
    public int navmenuLinkColor;
    public int navmenuLinkSelectedColor;
    public int navmenuListBackgroundColor;
    public int navmenuTextColor;
    public int navmenuSecondaryTextColor;
    public int navmenuFooterTextColor;
    public int fullScreenLoaderBackgroundColor;
    public int boldTextColor;
    public int bodyBackgroundColor;

    public int baseFontSize;
    public int standardPadding;
    public int navbarTextSize;
    public int navbarTextColor;
    public String navbarIconStyle;

    // Listener notified when the site theme is updated
    public interface ThemeListener {
        void onSiteThemeUpdated();
    }
    // Theme listener array
    public static final ArrayList<WeakReference<SiteTheme.ThemeListener>> themeListeners = new ArrayList<>();
    // Handler for the theme runnable updates
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * TordelorApplication.instance must be set, since defaults come from its resources.
     * navbarTextSize and navbarTextColor stay 0, and navbarIconStyle stays null, until JSON
     * supplies them.
     */
    public SiteTheme() {
        // Set default values for theme, colors from resources
        Context context = TordelorApplication.instance;

        // Each default is resolved through the application context, so a new theme already has
        // resource colours before any JSON arrives. If TordelorApplication.instance is still null,
        // this line throws.
        navbarBackgroundColor = context.getResources().getColor(R.color.defaultNavbarBackgroundColor);
        navmenuBackgroundColor = context.getResources().getColor(R.color.defaultNavmenuBackgroundColor);
        navmenuBorderColor = context.getResources().getColor(R.color.defaultNavmenuBorderColor);
        navmenuLinkColor = context.getResources().getColor(R.color.defaultNavmenuLinkColor);
        navmenuLinkSelectedColor = context.getResources().getColor(R.color.defaultNavmenuLinkSelectedColor);
        // The list background starts from the same resource as the menu background; only the
        // navmenu_list_background_color key can make them differ.
        navmenuListBackgroundColor = context.getResources().getColor(R.color.defaultNavmenuBackgroundColor);
        navmenuTextColor = context.getResources().getColor(R.color.defaultNavmenuTextColor);
        navmenuSecondaryTextColor = context.getResources().getColor(R.color.defaultNavmenuSecondaryTextColor);
        // The footer copies the secondary text colour that was just resolved, so this assignment
        // has to stay after it.
        navmenuFooterTextColor = navmenuSecondaryTextColor;
        fullScreenLoaderBackgroundColor = context.getResources().getColor(R.color.defaultFullScreenLoaderBackgroundColor);
        // Only the fullscreen_loader_foreground_color key in updateFromJson overrides
        // boldTextColor later.
        boldTextColor = context.getResources().getColor(R.color.boldBlack);
        bodyBackgroundColor = context.getResources().getColor(R.color.bodyBackground);

        // Base variables for padding ect.
        baseFontSize = 16;
        // These two values are passed to parseSize as the existing value when JSON sizes are
        // applied.
        standardPadding = 12;
    }

    /**
     * themeDataNode must be non-null, because get is called on it directly. Absent or JSON-null
     * keys leave their field unchanged, so repeated calls layer changes over the current values
     * instead of resetting them to defaults.
     */
    public void updateFromJson(JsonNode themeDataNode) {
        JsonNode stylesNode = themeDataNode.get("styles");

        if (stylesNode != null && !stylesNode.isNull()) {
            // findValue searches the whole styles subtree and returns the first field with this
            // name, so the key may sit at any depth under styles.
            JsonNode bodyColor = stylesNode.findValue("body_background_color");
            if (bodyColor != null && !bodyColor.isNull()) {
                // Update bodyBackgroundColor
                bodyBackgroundColor = KgoUrlConfig.parseColor(bodyColor, bodyBackgroundColor);
            }
        }

        // Colors from JSON node
        JsonNode colorNode;

        // Update color theme properties
        colorNode = themeDataNode.get("navbar_background_color");
        if (colorNode != null && !colorNode.isNull()) {
            navbarBackgroundColor = KgoUrlConfig.parseColor(colorNode, navbarBackgroundColor);
        }
        colorNode = themeDataNode.get("navbar_text_color");
        if (colorNode != null && !colorNode.isNull()) {
            // navbarTextColor has no resource default, so the fallback passed here is 0 unless an
            // earlier call has already set it.
            navbarTextColor = KgoUrlConfig.parseColor(colorNode, navbarTextColor);
        }
        colorNode = themeDataNode.get("navbar_icon_style");
        if (colorNode != null && !colorNode.isNull()) {
            // The icon style is kept as raw text rather than parsed as a colour, even though it
            // reuses the colorNode variable.
            navbarIconStyle = colorNode.asText("light");
        }

        colorNode = themeDataNode.get("navmenu_background_color");
        if (colorNode != null && !colorNode.isNull()) {
            navmenuBackgroundColor = KgoUrlConfig.parseColor(colorNode, navmenuBackgroundColor);
        }
        colorNode = themeDataNode.get("navmenu_border_color");
        if (colorNode != null && !colorNode.isNull()) {
            navmenuBorderColor = KgoUrlConfig.parseColor(colorNode, navmenuBorderColor);
        }
        colorNode = themeDataNode.get("navmenu_footer_text_color");
        if (colorNode != null && !colorNode.isNull()) {
            navmenuFooterTextColor = KgoUrlConfig.parseColor(colorNode, navmenuFooterTextColor);
        }
        colorNode = themeDataNode.get("navmenu_link_color");
        if (colorNode != null && !colorNode.isNull()) {
            navmenuLinkColor = KgoUrlConfig.parseColor(colorNode, navmenuLinkColor);
        }
        colorNode = themeDataNode.get("navmenu_link_selected_color");
        if (colorNode != null && !colorNode.isNull()) {
            navmenuLinkSelectedColor = KgoUrlConfig.parseColor(colorNode, navmenuLinkSelectedColor);
        }
        colorNode = themeDataNode.get("navmenu_list_background_color");
        if (colorNode != null && !colorNode.isNull()) {
            navmenuListBackgroundColor = KgoUrlConfig.parseColor(colorNode, navmenuListBackgroundColor);
        }
        colorNode = themeDataNode.get("navmenu_text_color");
        if (colorNode != null && !colorNode.isNull()) {
            navmenuTextColor = KgoUrlConfig.parseColor(colorNode, navmenuTextColor);
        }
        colorNode = themeDataNode.get("navmenu_secondary_text_color");
        if (colorNode != null && !colorNode.isNull()) {
            navmenuSecondaryTextColor = KgoUrlConfig.parseColor(colorNode, navmenuSecondaryTextColor);
        }
        colorNode = themeDataNode.get("fullscreen_loader_background_color");
        if (colorNode != null && !colorNode.isNull()) {
            fullScreenLoaderBackgroundColor = KgoUrlConfig.parseColor(colorNode, fullScreenLoaderBackgroundColor);
        }

        // The loader foreground key is what feeds boldTextColor; there is no separate bold-text
        // key.
        colorNode = themeDataNode.get("fullscreen_loader_foreground_color");
        if (colorNode != null && !colorNode.isNull()) {
            boldTextColor = KgoUrlConfig.parseColor(colorNode, boldTextColor);
        }

        // Update integer properties
        colorNode = themeDataNode.get("base_font_size");
        // The base font size is read first and passes itself as the third argument. The two sizes
        // below receive baseFontSize after this update, so moving this block would change what
        // they are given.
        if (colorNode != null && !colorNode.isNull()) {
            baseFontSize = KgoUrlConfig.parseSize(colorNode, baseFontSize, baseFontSize);
        }
        colorNode = themeDataNode.get("standard_padding");
        if (colorNode != null && !colorNode.isNull()) {
            standardPadding = KgoUrlConfig.parseSize(colorNode, standardPadding, baseFontSize);
        }
        colorNode = themeDataNode.get("navbar_text_size");
        if (colorNode != null && !colorNode.isNull()) {
            navbarTextSize = KgoUrlConfig.parseSize(colorNode, navbarTextSize, baseFontSize);
        }

    }
}
