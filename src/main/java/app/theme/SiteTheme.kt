package app.theme

/**
 * The theme the app's screens follow, as the site config sets it: the page background, the
 * toolbar (navigation bar) colour and text colour, and the site's accent colour.
 */
data class SiteTheme(
    @JvmField val backgroundColor: Int,
    @JvmField val color: ThemeColor?,
    @JvmField val textColor: Int,
    @JvmField val accentColor: String?,
    /** The internal browser control bar's colours; null when the site config gives no theme. */
    @JvmField val controlBarTheme: InternalBrowserTheme? = null,
) {
    /** The toolbar colour; the name the content code reads. */
    val themeColor: ThemeColor? get() = color
}
