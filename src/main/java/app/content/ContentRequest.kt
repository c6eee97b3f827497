package app.content

import app.config.KgoUrlConfig
import app.renvitro.ContentItem
import app.renvitro.ContentRequestProperties
import app.renvitro.RenviTroCreator
import menu.MenuTarget

/**
 * One navigation request: the URL item to show ([renviTro], also the [RequestHolder] handler), how
 * to fetch it ([menuTarget]: URL, method, headers, body), where it goes on the content stack
 * ([location]), the request it came from ([requestHolder], e.g. the page a link was tapped in),
 * the page that referred a replayed POST ([referer]) and whether it came from a menu or a page
 * ([menuItemType]).
 *
 * Request handlers ([app.handler.ContentRequestHandler]) decide what each request does.
 */
class ContentRequest @JvmOverloads constructor(
    renviTro: ContentItem,
    @JvmField val menuTarget: MenuTarget,
    location: StackAction? = StackAction.AddToContentStack.INSTANCE,
    @JvmField val requestHolder: RequestHolder? = null,
    @JvmField val referer: ContentRequest? = null,
    @JvmField val menuItemType: MenuItemType = MenuItemType.WEB_VIEW,
) : RequestHolder(renviTro, location) {

    /** Where a request came from: a menu (navigation menu, user menu, tab) or a web page. */
    enum class MenuItemType { MENU, WEB_VIEW }

    /** The URL item (Java field; the same object under every name below). */
    @JvmField
    val renviTro: ContentItem = renviTro

    @JvmField
    val contentItem: ContentItem = renviTro

    @JvmField
    val url: ContentItem = renviTro

    val item: ContentItem get() = renviTro

    val contentRenviTro: ContentItem get() = renviTro

    /**
     * The default-arguments form Java callers use: each set bit of [mask] leaves that parameter at
     * its default (bit 0 item, 1 target, 2 location, 3 source request, 5 menu item type; the
     * referer, bit 4, always takes its default here).
     */
    constructor(
        renviTro: ContentItem,
        menuTarget: MenuTarget,
        location: StackAction?,
        requestHolder: RequestHolder?,
        menuItemType: MenuItemType?,
        mask: Int,
    ) : this(
        renviTro,
        menuTarget,
        if (mask and 4 != 0) StackAction.AddToContentStack.INSTANCE else location,
        if (mask and 8 != 0) null else requestHolder,
        null,
        if (mask and 32 != 0 || menuItemType == null) MenuItemType.WEB_VIEW else menuItemType,
    )

    /** The URL as text: the item's URL, else the target name. */
    fun getUrl(): String = renviTro.getUrl() ?: menuTarget.name

    /** The URL to judge a page by: the referring page's when there is one, else this one's. */
    fun fallbackUrl(): ContentRequestProperties = referer?.renviTro ?: renviTro

    fun copy(
        renviTro: ContentItem = this.renviTro,
        menuTarget: MenuTarget = this.menuTarget,
        location: StackAction? = this.location,
        requestHolder: RequestHolder? = this.requestHolder,
        referer: ContentRequest? = this.referer,
        menuItemType: MenuItemType = this.menuItemType,
    ): ContentRequest = ContentRequest(renviTro, menuTarget, location, requestHolder, referer, menuItemType)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentRequest) return false
        return renviTro == other.renviTro && menuTarget == other.menuTarget && location == other.location &&
            requestHolder == other.requestHolder && referer == other.referer && menuItemType == other.menuItemType
    }

    override fun hashCode(): Int {
        var result = renviTro.hashCode()
        result = 31 * result + menuTarget.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (requestHolder?.hashCode() ?: 0)
        result = 31 * result + (referer?.hashCode() ?: 0)
        result = 31 * result + menuItemType.hashCode()
        return result
    }

    override fun toString(): String =
        "ContentRequest(renviTro=$renviTro, menuTarget=$menuTarget, location=$location, " +
            "menuItemType=$menuItemType, referer=${referer?.renviTro})"

    companion object {
        /** A request for [url] (resolved with [KgoUrlConfig]); null when it is not a URL. */
        @JvmStatic
        fun fromUrl(url: String?): ContentRequest? {
            val item = RenviTroCreator.create(url) ?: return null
            return ContentRequest(item, MenuTarget(item.getUrl() ?: url ?: ""))
        }

        /**
         * The default-arguments copy Java callers use: a set bit of [mask] keeps the request's own
         * value (bit 0 item, 1 target, 2 location, 4 referer); the rest are always kept.
         */
        @JvmStatic
        fun copy(
            request: ContentRequest,
            renviTro: ContentItem?,
            menuTarget: MenuTarget?,
            location: StackAction?,
            referer: ContentRequest?,
            mask: Int,
        ): ContentRequest = ContentRequest(
            if (mask and 1 != 0 || renviTro == null) request.renviTro else renviTro,
            if (mask and 2 != 0 || menuTarget == null) request.menuTarget else menuTarget,
            if (mask and 4 != 0) request.location else location,
            request.requestHolder,
            if (mask and 16 != 0) request.referer else referer,
            request.menuItemType,
        )
    }
}
