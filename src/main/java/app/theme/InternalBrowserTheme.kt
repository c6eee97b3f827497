package app.theme

/** Colours of the internal browser's control bar: background, light/dark mode and button tints. */
data class InternalBrowserTheme(
    @JvmField val backgroundColor: Int,
    @JvmField val themeMode: String?,
    @JvmField val backTint: Int,
    @JvmField val forwardTint: Int,
    @JvmField val refreshTint: Int,
    @JvmField val menuTint: Int,
)
