/*
 * Opens renvitro links outside the app. canHandle claims only items flagged for the external
 * browser. handle does all its work in a coroutine on the injected scope, after it waits for the
 * host activity and for the first toolbar color from the theme flow. The _renvitro_nativebrowser
 * value picks the route: "external_embedded" builds a custom tabs intent, "external_app" tries a
 * native app first, and the "internal" values do nothing here. handle always returns Handled at
 * once, whatever the coroutine does later.
 */
package app.renvitro.handler

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import ui.HostActivity
import app.content.ContentRequest
import tabs.ActivityBinder
import app.navigation.CustomTabLifecycleCallbacks
import app.navigation.tryOpenNativeApp
import app.handler.ContentRequestHandler
import app.result.ContentRequestResult
import app.browser.ExternalUrlOpener
import app.util.MimeTypeUtils
import au.edu.uow.myuow.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import welbemex.tordelor.application.TordelorApplication
import timber.log.Timber

class ExternalBrowserRenviTroContentRequestHandler(private val coroutineScope: CoroutineScope,
                                                 private val getActivity: suspend () -> HostActivity,
                                                 private val topNavigationBarThemeBackgroundColor: Flow<Int?>) : ContentRequestHandler {
    companion object {
        private val TAG = "ExternalBrowserRenviTroContentRequestHandler".take(23)
    }

    override fun canHandle(contentRequest: ContentRequest): Boolean {
        val contentItem = contentRequest.item
        // Only kgo URLs whose "_renvitro_externalbrowser" parameter is exactly "1" are claimed;
        // "true" or "yes" is not enough. "internal" / "internal_page" pages open inside the app (the
        // web-content handler shows them, with or without the internal browser controls).
        val canHandle = contentItem.isRenviTro() && contentItem.hasQueryParameters() && contentItem.queryParameter("_renvitro_externalbrowser") == "1" &&
                contentItem.queryParameter("_renvitro_nativebrowser").let { it != "internal" && it != "internal_page" }
        Timber.d("canHandleContentRequest: $canHandle")
        return canHandle
    }

    override fun handle(contentRequest: ContentRequest): ContentRequestResult {
        coroutineScope.launch {
            val ad = getActivity()
            val content = contentRequest.item
            // first() suspends until the theme flow emits. A null color falls back to the
            // defaultNavbarBackgroundColor resource when the toolbar color is set below.
            val googleCustomTabsBarParam = topNavigationBarThemeBackgroundColor.first()

            Timber.d("open external type")

            if (content.hasQueryParameter("_renvitro_nativebrowser")) {
                val nativeBrowserExternalType = content.queryParameter("_renvitro_nativebrowser")

                if ("external_embedded" == nativeBrowserExternalType) {
                    val requestUrl = content.url()
                    Timber.d("new tab: $requestUrl")
                    // The binder is bound to the activity and handed, with it, to lifecycle
                    // callbacks registered on the application before the tab opens. This
                    // registration happens even when the code below falls back to the system
                    // browser.
                    val binder = ActivityBinder()
                    binder.bind(ad)
                    TordelorApplication.instance.registerActivityLifecycleCallbacks(
                            CustomTabLifecycleCallbacks(ad, binder)
                    )

                    val csb = Intent(Intent.ACTION_VIEW)
                    val extras = Bundle()
                    // A session extra marks an ACTION_VIEW intent as a custom tabs intent for the
                    // browser, even when its binder is null.
                    BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null)

                    csb.putExtras(extras)
                    csb.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", googleCustomTabsBarParam
                            ?: ad.resources.getColor(R.color.defaultNavbarBackgroundColor))
                    // 1 is the custom tabs value for showing the page title in the toolbar.
                    csb.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
                    csb.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)

                    Timber.d("open tab")
                    val uri = Uri.parse(requestUrl)
                    // use a custom tabs browser if one is available, otherwise the system browser
                    val customTabsPackageName = browser.CustomTabsHelper.getPackageNameToUse(ad)
                    if (customTabsPackageName == null) {
                        // can't use custom tabs - just revert to system browser
                        ExternalUrlOpener.open(ad, requestUrl)
                        Timber.d("fallback to system browser for login!")
                        return@launch
                    }
                    csb.setPackage(customTabsPackageName)
                    csb.data = uri
                    ContextCompat.startActivity(ad, csb, null)
                    return@launch
                } else if ("external_app" == nativeBrowserExternalType) {
                    if (content.hasQueryParameter("_renvitro_nativeappreference")) {
                        Timber.i("open native type")
                        if (tryOpenNativeApp(ad, content)) {
                            return@launch
                        }
                        // keep trying a traditional way to launch native app
                        try {
                            val uri = content.uri()
                            ad.startActivity(Intent(Intent.ACTION_VIEW, uri))
                            return@launch
                        } catch (e: Exception) {
                            Timber.d("Exception in openNativeType: $e")
                        }

                    }
                    ExternalUrlOpener.open(ad, content.url())
                    return@launch
                } else if ("internal" == nativeBrowserExternalType) {
                    return@launch
                } else if ("internal_page" == nativeBrowserExternalType) {
                    return@launch
                }
            }

            // This point is reached when the parameter is missing or has any other value. If
            // _renvitro_externalbrowser is not "1", the link URL's file extension is mapped to a
            // MIME type. The item opens externally only if that type, lowercased, is not in
            // MimeTypeUtils.excludedTypes. An empty extension or an unknown type opens nothing.
            // With the flag set to "1", the URL opens with no type check.
            if ("1" != content.queryParameter("_renvitro_externalbrowser")) {
                val url = content.linkUrl()
                val bannedMimeTypes = MimeTypeUtils.excludedTypes
                val mime = MimeTypeMap.getSingleton()
                val ext = MimeTypeMap.getFileExtensionFromUrl(url)
                if (!ext.isNullOrEmpty()) {
                    val type = mime.getMimeTypeFromExtension(ext)
                    if (!type.isNullOrEmpty()) {
                        if (!MimeTypeUtils.excludedTypes.contains(type.lowercase())) {
                            Timber.d("type guess? $type")
                            Timber.d("calling external browser")
                            ExternalUrlOpener.open(ad, content.url())
                            return@launch
                        }
                    }
                }
            } else {
                Timber.d("calling external browser")
                ExternalUrlOpener.open(ad, content.url())
            }
        }
        return ContentRequestResult.Handled
    }

}
