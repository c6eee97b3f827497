package app.api.sequence

import api.UserMenuSettings
import app.config.NavigationMenuTheme
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.coroutines.flow.Flow

/** JSON reading for [MenuLink] (a Java value class). */
object MenuLinks {
    @JvmStatic
    fun fromJson(node: JsonNode): MenuLink? {
        if (!node.isObject) return null
        return MenuLink(
            node.text("id"),
            node.text("title"),
            node.text("subtitle"),
            node.text("linkUrl"),
            node.text("iconUrl"),
            node.text("iconImageDescription"),
        )
    }
}

/** A titled group of links in a menu. */
data class UserMenuSection(
    @JvmField val title: String?,
    @JvmField val links: List<MenuLink>,
) {
    companion object {
        @JvmStatic
        fun fromJson(node: JsonNode): UserMenuSection? =
            if (!node.isObject) null else UserMenuSection(node.text("title"), node.list("links", MenuLinks::fromJson))
    }
}

/** The footer of the navigation menu: HTML text, and a link when the footer is tappable. */
data class MenuFooter(
    @JvmField val html: String?,
    @JvmField val link: String?,
) {
    companion object {
        @JvmStatic
        fun fromJson(node: JsonNode?): MenuFooter? =
            if (node == null || !node.isObject) null else MenuFooter(node.text("html"), node.text("link"))
    }
}

/** The site search of the navigation menu: the search page, its query parameter and hint. */
data class SiteSettings(
    @JvmField val url: String?,
    @JvmField val queryParameter: String?,
    @JvmField val hint: String?,
) {
    companion object {
        @JvmStatic
        fun fromJson(node: JsonNode?): SiteSettings? =
            if (node == null || !node.isObject || node.text("url") == null) null
            else SiteSettings(node.text("url"), node.text("queryParameter") ?: "q", node.text("hint"))
    }
}

/**
 * The navigation menu (the "navigationMenu" object of the "menus" answer): its title, its
 * top-level links ([entries]), its sections, footer and search. [items] is every link of the menu;
 * an empty menu has none. [siteTheme] is the menu's colours from the site config.
 */
data class ContentTabs(
    @JvmField val title: String?,
    @JvmField val entries: List<MenuLink>,
    @JvmField val sections: List<UserMenuSection>,
    @JvmField val footer: MenuFooter?,
    @JvmField val search: SiteSettings?,
    @JvmField val siteTheme: NavigationMenuTheme?,
    @JvmField val menuSettings: UserMenuSettings?,
) {
    @JvmField
    val items: List<MenuLink> = entries + sections.flatMap { it.links }

    /** The same menu with the colours of the current site config. */
    fun withTheme(theme: NavigationMenuTheme?): ContentTabs = copy(siteTheme = theme)

    companion object {
        @JvmStatic
        fun fromJson(node: JsonNode?, theme: NavigationMenuTheme?): ContentTabs? {
            if (node == null || !node.isObject) return null
            return ContentTabs(
                node.text("title"),
                node.list("links", MenuLinks::fromJson),
                node.list("sections", UserMenuSection::fromJson),
                MenuFooter.fromJson(node.obj("footer")),
                SiteSettings.fromJson(node.obj("search")),
                theme,
                null,
            )
        }
    }
}

/**
 * The user menu (the "userMenu" object of the "menus" answer): the signed-in user's name, the icon
 * of the toolbar's user button, and the menu's sections.
 */
data class SettingsEntry(
    @JvmField val title: String?,
    @JvmField val displayName: String?,
    @JvmField val name: String?,
    @JvmField val iconUrl: String?,
    @JvmField val closeTitle: String?,
    @JvmField val sections: List<UserMenuSection>,
) {
    companion object {
        @JvmStatic
        fun fromJson(node: JsonNode?): SettingsEntry? {
            if (node == null || !node.isObject) return null
            return SettingsEntry(
                node.text("title"),
                node.text("displayName"),
                node.text("name"),
                node.text("iconUrl"),
                node.text("closeTitle"),
                node.list("sections", UserMenuSection::fromJson),
            )
        }
    }
}

/** Both menus of one "menus" answer. */
data class MenusResponse(
    @JvmField val navigationMenu: ContentTabs?,
    @JvmField val userMenu: SettingsEntry?,
) {
    companion object {
        @JvmStatic
        fun fromJson(payload: Any?, theme: NavigationMenuTheme?): MenusResponse? {
            val node = payload.asObjectNode() ?: return null
            return MenusResponse(ContentTabs.fromJson(node.obj("navigationMenu"), theme), SettingsEntry.fromJson(node.obj("userMenu")))
        }
    }
}

/** The navigation menu as the drawer's view model takes it: a flow of the current menu. */
class NavigationMenuData(private val source: Flow<ContentTabs?>) : Flow<ContentTabs?> by source
