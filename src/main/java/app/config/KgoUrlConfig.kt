package app.config

import android.graphics.Color
import android.view.View
import com.fasterxml.jackson.databind.JsonNode
import java.util.Locale

/**
 * Process-wide URL settings every RenviTroCreator reads, plus the small value parsers the site
 * theme uses. The three providers are set once at start (TordelorApplication); until then every
 * creation site throws "init() must be called before calling create()".
 *
 * - getAppUrl: the app's own URL scheme (no underscores), e.g. "tordelor" for tordelor://...
 * - getBaseUrl: the current site's base URL, e.g. "http://localhost:8421/site" (relative links
 *   resolve against it)
 * - getApplicationId: the app identifier.
 */
object KgoUrlConfig {
    @JvmField
    var getAppUrl: Function0<String?>? = null

    @JvmField
    var getBaseUrl: Function0<String?>? = null

    @JvmField
    var getApplicationId: Function0<String?>? = null

    /** Sets all three providers at once. */
    @JvmStatic
    fun init(getAppUrl: Function0<String?>, getBaseUrl: Function0<String?>, getApplicationId: Function0<String?>) {
        this.getAppUrl = getAppUrl
        this.getBaseUrl = getBaseUrl
        this.getApplicationId = getApplicationId
    }

    @JvmStatic
    fun isInitialized(): Boolean = getAppUrl != null && getBaseUrl != null && getApplicationId != null

    /** The app scheme, or null before init. */
    @JvmStatic
    fun appScheme(): String? = getAppUrl?.invoke()

    /** The site base URL, or null before init. */
    @JvmStatic
    fun baseUrl(): String? = getBaseUrl?.invoke()

    /** View visibility for a shown/hidden flag: VISIBLE or GONE. */
    @JvmStatic
    fun toVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

    /**
     * Reads a colour from a theme value: "#RGB", "#RRGGBB", "#AARRGGBB", "rgb(r, g, b)",
     * "rgba(r, g, b, a)" (a from 0 to 1), a colour name Android knows, or a number (ARGB int).
     * Anything unreadable gives [fallback].
     */
    @JvmStatic
    fun parseColor(node: JsonNode?, fallback: Int): Int {
        if (node == null || node.isNull || node.isMissingNode) return fallback
        if (node.isNumber) return node.asLong().toInt()
        val text = node.asText("").trim()
        if (text.isEmpty()) return fallback
        return try {
            val lower = text.lowercase(Locale.ENGLISH)
            when {
                lower.startsWith("rgb") -> parseRgb(lower) ?: fallback
                lower.startsWith("#") && lower.length == 4 -> {
                    // #RGB expands each digit: #f80 -> #ff8800
                    val r = lower[1]; val g = lower[2]; val b = lower[3]
                    Color.parseColor("#$r$r$g$g$b$b")
                }
                else -> Color.parseColor(text)
            }
        } catch (e: IllegalArgumentException) {
            fallback
        }
    }

    private fun parseRgb(text: String): Int? {
        val open = text.indexOf('(')
        val close = text.lastIndexOf(')')
        if (open < 0 || close <= open) return null
        val parts = text.substring(open + 1, close).split(',').map { it.trim() }
        if (parts.size < 3) return null
        val r = parts[0].toFloatOrNull()?.toInt() ?: return null
        val g = parts[1].toFloatOrNull()?.toInt() ?: return null
        val b = parts[2].toFloatOrNull()?.toInt() ?: return null
        val a = if (parts.size > 3) ((parts[3].toFloatOrNull() ?: return null) * 255f + 0.5f).toInt() else 255
        return Color.argb(a.coerceIn(0, 255), r.coerceIn(0, 255), g.coerceIn(0, 255), b.coerceIn(0, 255))
    }

    /**
     * Reads a size in pixels: a number or "12" / "12px" as is; "1.5em" / "1.5rem" as that many
     * times [baseFontSize]; "150%" as that share of [baseFontSize]. Anything unreadable gives
     * [fallback].
     */
    @JvmStatic
    fun parseSize(node: JsonNode?, fallback: Int, baseFontSize: Int): Int {
        if (node == null || node.isNull || node.isMissingNode) return fallback
        if (node.isNumber) return Math.round(node.asDouble()).toInt()
        val text = node.asText("").trim().lowercase(Locale.ENGLISH)
        if (text.isEmpty()) return fallback
        val value: Double? = when {
            text.endsWith("rem") -> text.dropLast(3).trim().toDoubleOrNull()?.times(baseFontSize)
            text.endsWith("em") -> text.dropLast(2).trim().toDoubleOrNull()?.times(baseFontSize)
            text.endsWith("%") -> text.dropLast(1).trim().toDoubleOrNull()?.times(baseFontSize)?.div(100.0)
            text.endsWith("px") -> text.dropLast(2).trim().toDoubleOrNull()
            text.endsWith("pt") -> text.dropLast(2).trim().toDoubleOrNull()
            else -> text.toDoubleOrNull()
        }
        return if (value == null || value.isNaN()) fallback else Math.round(value).toInt()
    }
}
