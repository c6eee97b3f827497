package cookies

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Lets API calls share the web views' cookies: a session the user signed in to in a page is the
 * session the API calls run in, and cookies the API sets reach the pages.
 */
class WebViewCookieJar(private val manager: () -> CookieManager? = { CookieManager.getInstance() }) : CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        if (cookies.isEmpty()) return
        val store = manager() ?: return
        for (cookie in cookies) {
            store.setCookie(url.toString(), cookie.toString())
        }
        store.flush()
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val header = manager()?.getCookie(url.toString()) ?: return emptyList()
        return header.split(';').mapNotNull { Cookie.parse(url, it.trim()) }
    }
}
