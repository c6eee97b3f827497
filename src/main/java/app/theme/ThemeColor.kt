package app.theme

import android.graphics.Color

/** One theme colour (ARGB). */
data class ThemeColor(@JvmField val value: Int) {
    /** True when light text and icons read better on this colour. */
    val isDark: Boolean
        get() {
            val luminance = (0.299 * Color.red(value) + 0.587 * Color.green(value) + 0.114 * Color.blue(value)) / 255
            return luminance < 0.5
        }

    companion object {
        /** Parses "#RRGGBB" or "#AARRGGBB"; null for anything else. */
        @JvmStatic
        fun parse(text: String?): ThemeColor? = try {
            if (text.isNullOrBlank()) null else ThemeColor(Color.parseColor(text.trim()))
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
