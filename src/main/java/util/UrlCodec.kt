@file:JvmName("UrlCodecKt")

package util

import android.net.Uri

/** Characters that keep their meaning in a URL and are left as they are by [encode]. */
private const val URL_ALLOWED = ":/?#[]@!$&'()*+,;=%-._~"

/**
 * Percent-encodes what may not stand in a URL (spaces, non-ASCII, quotes, ...) and keeps the URL's
 * structure and existing escapes: "http://a.b/x y?q=ä" gives "http://a.b/x%20y?q=%C3%A4".
 */
fun encode(url: String): String = Uri.encode(url, URL_ALLOWED)

/**
 * Compares dotted version texts part by part as numbers ("1.10" > "1.9", "2" == "2.0"); a part
 * that is not a number compares as text. Negative when [a] is older, 0 when equal, positive when newer.
 */
fun compareVersions(a: String?, b: String?): Int {
    val left = a.orEmpty().trim().split('.')
    val right = b.orEmpty().trim().split('.')
    for (i in 0 until maxOf(left.size, right.size)) {
        val l = left.getOrElse(i) { "0" }.ifEmpty { "0" }
        val r = right.getOrElse(i) { "0" }.ifEmpty { "0" }
        val ln = l.toLongOrNull()
        val rn = r.toLongOrNull()
        val c = if (ln != null && rn != null) ln.compareTo(rn) else l.compareTo(r)
        if (c != 0) return c
    }
    return 0
}
