package app.config

/**
 * Colours of the navigation menu (drawer), as the site config's theme sets them: background,
 * text, highlighted (selected) link, link, and secondary/hint text.
 */
data class NavigationMenuTheme(
    @JvmField val backgroundColor: Int,
    @JvmField val textColor: Int,
    @JvmField val highlightColor: Int,
    @JvmField val primaryColor: Int,
    @JvmField val hintColor: Int,
    @JvmField val borderColor: Int,
)
