package app.api.sequence

import app.config.NavigationMenuTheme
import app.site.SiteTheme as StoredTheme
import app.site.ThemeNotifier
import app.site.TordelorSite
import app.theme.InternalBrowserTheme
import app.theme.SiteTheme
import app.theme.ThemeColor
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import menu.JsonMenu
import sites.Site
import timber.log.Timber

/**
 * Keeps the app's copy of the site API's data current: every hello answer is parsed (main-screen
 * tabs, session, sign-in state) and its general part published; whenever the API hashes say the
 * site config or the menus changed, or nothing is stored yet, they are fetched again. Answers are
 * stored in the [PreferenceStore] with the hash they belong to, so a new start shows them before the
 * site answers, and the theme and menus are handed to [TordelorSite].
 */
class SiteApiContent(
    private val scope: CoroutineScope,
    private val engine: () -> ApiSequencerEngine,
    private val store: () -> PreferenceStore,
    generalApiResponse: StateFlow<GeneralApiResponse>,
    hellos: SharedFlow<HelloSource?>,
    private val publish: (GeneralApiResponse) -> Unit,
    private val defaultParams: Map<String, List<String>>,
) {
    private val mapper = ObjectMapper()
    private val fetchLock = Mutex()

    private val _pipelineResult = MutableStateFlow<PipelineResult?>(null)
    private val _sessionInfo = MutableStateFlow<SessionInfo?>(null)
    private val _authState = MutableStateFlow<AuthState?>(null)
    private val _siteConfig = MutableStateFlow<OptionalEntry?>(null)
    private val _navigationMenu = MutableStateFlow<ContentTabs?>(null)
    private val _userMenu = MutableStateFlow<SettingsEntry?>(null)
    private val _sites = MutableStateFlow<SiteInfo?>(null)

    /** The main-screen part of the last hello answer. */
    val pipelineResult: StateFlow<PipelineResult?> = _pipelineResult.asStateFlow()

    /** The session part (sign-in information) of the last hello answer. */
    val sessionInfo: StateFlow<SessionInfo?> = _sessionInfo.asStateFlow()

    /** The sign-in state of the last hello answer. */
    val authState: StateFlow<AuthState?> = _authState.asStateFlow()

    /** The site config: theme, toolbar, menu colours. */
    val siteConfig: StateFlow<OptionalEntry?> = _siteConfig.asStateFlow()

    /** The navigation menu, with the colours of the site config. */
    val navigationMenu: StateFlow<ContentTabs?> = _navigationMenu.asStateFlow()

    /** The user menu. */
    val userMenu: StateFlow<SettingsEntry?> = _userMenu.asStateFlow()

    /** The sites the app can switch to. */
    val sites: StateFlow<SiteInfo?> = _sites.asStateFlow()

    init {
        restoreStored()
        scope.launch {
            hellos.filterNotNull().collect { hello -> onHello(hello) }
        }
        scope.launch {
            generalApiResponse.filterIsInstance<GeneralApiResponse.Loaded>().collect { loaded -> refresh(loaded) }
        }
    }

    /** Reads what a previous run stored, so the app has a theme and menus before the site answers. */
    private fun restoreStored() {
        try {
            stored(KEY_HELLO)?.let { applyHello(it.answer) }
            stored(KEY_SITE_CONFIG)?.let { applySiteConfig(it.answer, it.hash) }
            stored(KEY_MENUS)?.let { applyMenus(it.answer) }
            stored(KEY_SITES)?.let { applySites(it.answer) }
        } catch (e: Exception) {
            Timber.w(e, "Stored API answers not restored")
        }
    }

    private fun onHello(hello: HelloSource) {
        val parsed = engine().parseResponse(hello.body, HelloResponse::fromPayload)
        publish(parsed.response)
        val response = parsed.response
        if (response is GeneralApiResponse.Loaded && parsed.payload != null) {
            save(KEY_HELLO, response.helloApiHash, hello.body)
            applyHello(hello.body)
        }
    }

    private fun applyHello(body: String) {
        val hello = engine().parseResponse(body, HelloResponse::fromPayload).payload ?: return
        _pipelineResult.value = hello.pipelineResult
        _sessionInfo.value = hello.sessionInfo
        _authState.value = hello.authState
        hello.sessionInfo.title?.let {
            TordelorSite.title = it
            TordelorSite.saveSiteInfo()
        }
    }

    /** Fetches what the hashes of [loaded] say is stale. Runs one refresh at a time. */
    private suspend fun refresh(loaded: GeneralApiResponse.Loaded) = fetchLock.withLock {
        if (isStale(KEY_SITE_CONFIG, loaded.siteConfigApiHash)) {
            fetch(CALL_SITE_CONFIG)?.let { body ->
                save(KEY_SITE_CONFIG, loaded.siteConfigApiHash, body)
                applySiteConfig(body, loaded.siteConfigApiHash)
            }
        }
        val menuHash = menuHash(loaded)
        if (isStale(KEY_MENUS, menuHash)) {
            fetch(CALL_MENUS)?.let { body ->
                save(KEY_MENUS, menuHash, body)
                applyMenus(body)
                TordelorSite.setNavigationMenuHash(loaded.navigationMenuApiHash)
                TordelorSite.setUserMenuHash(loaded.userMenuApiHash)
                storeSiteMenus(body, loaded)
            }
        }
        if (stored(KEY_SITES) == null) {
            fetch(CALL_SITES)?.let { body ->
                save(KEY_SITES, null, body)
                applySites(body)
            }
        }
    }

    private fun menuHash(loaded: GeneralApiResponse.Loaded): String? =
        if (loaded.navigationMenuApiHash == null && loaded.userMenuApiHash == null) null
        else "${loaded.navigationMenuApiHash}/${loaded.userMenuApiHash}"

    /** Stale when nothing is stored, or the stored answer belongs to another hash. */
    private fun isStale(key: String, hash: String?): Boolean {
        val stored = stored(key) ?: return true
        return hash != null && hash != stored.hash
    }

    /** The answer body of one API call, or null when it failed (failures are published). */
    private suspend fun fetch(name: String): String? {
        return try {
            val response = engine().request(name, defaultParams) ?: return null
            response.headers[ApiSequencerEngine.HEADER_DEVICE_ID]?.firstOrNull()?.let { TordelorSite.deviceId = it }
            val body = response.body ?: return null
            val general = engine().parseResponse(body) { }.response
            if (general !is GeneralApiResponse.Loaded) {
                publish(general)
                return null
            }
            body
        } catch (e: Exception) {
            Timber.w(e, "API call %s failed", name)
            null
        }
    }

    /** Builds the theme from app resources; listeners are notified on the main thread. */
    private fun applySiteConfig(body: String, hash: String?) {
        val payload = engine().parseResponse(body) { it as? JsonNode }.payload ?: return
        if (hash != null) TordelorSite.setSiteConfigHash(hash)
        val themeJson = payload.obj("theme") ?: mapper.createObjectNode()
        val stored = StoredTheme()
        stored.updateFromJson(themeJson)
        TordelorSite.setTheme(stored)
        TordelorSite.saveTheme(themeJson)
        if (StoredTheme.themeListeners.isNotEmpty()) {
            StoredTheme.mainHandler.post(ThemeNotifier())
        }
        val site = payload.obj("site")
        val accentColor = site?.text("accentColor")
        val navbarColor = ThemeColor(stored.navbarBackgroundColor)
        val textColor = if (stored.navbarTextColor != 0) stored.navbarTextColor else if (navbarColor.isDark) WHITE else BLACK
        val iconMode = stored.navbarIconStyle ?: if (navbarColor.isDark) "light" else "dark"
        val browserTheme = InternalBrowserTheme(stored.navbarBackgroundColor, iconMode, textColor, textColor, textColor, textColor)
        val theme = SiteTheme(stored.bodyBackgroundColor, navbarColor, textColor, accentColor, browserTheme)
        val menuTheme = NavigationMenuTheme(
            stored.navmenuBackgroundColor,
            stored.navmenuTextColor,
            stored.navmenuLinkSelectedColor,
            stored.navmenuLinkColor,
            stored.navmenuSecondaryTextColor,
            stored.navmenuBorderColor,
        )
        val toolbar = payload.obj("toolbar")
        val images = toolbar?.list("images") { image -> ImageUrlItem(image.text("url")) } ?: emptyList()
        site?.text("title")?.let { TordelorSite.title = it }
        _siteConfig.value = OptionalEntry(
            site = theme,
            theme = theme,
            isToolbarVisible = toolbar?.bool("visible", true) ?: true,
            title = site?.text("title"),
            toolbarImageUrl = toolbar?.text("imageUrl"),
            toolbarImages = if (images.isEmpty()) ImageUrlSource.Primary else ImageUrlList(images),
            navigationMenuTheme = menuTheme,
            internalBrowserTheme = browserTheme,
            themeJson = themeJson,
        )
        _navigationMenu.value = _navigationMenu.value?.withTheme(menuTheme)
    }

    private fun applyMenus(body: String) {
        val menus = engine().parseResponse(body) { MenusResponse.fromJson(it, _siteConfig.value?.navigationMenuTheme) }.payload ?: return
        _navigationMenu.value = menus.navigationMenu
        _userMenu.value = menus.userMenu
    }

    /** Hands the menus to the site state, which keeps them under their hashes. */
    private fun storeSiteMenus(body: String, loaded: GeneralApiResponse.Loaded) {
        val payload = engine().parseResponse(body) { it as? JsonNode }.payload ?: return
        payload.obj("navigationMenu")?.let { node ->
            val menu = JsonMenu.fromJson(node)
            TordelorSite.navigationMenu = menu
            loaded.navigationMenuApiHash?.let { TordelorSite.savePreference("NavigationMenu", mapper.createObjectNode().set<JsonNode>(it, node).toString()) }
            synchronized(TordelorSite.listeners) { TordelorSite.listeners.toList() }.forEach { it.navigationMenuUpdate(menu) }
        }
        payload.obj("userMenu")?.let { node ->
            val menu = JsonMenu.fromJson(node)
            TordelorSite.userMenu = menu
            loaded.userMenuApiHash?.let { TordelorSite.savePreference("UserMenu", mapper.createObjectNode().set<JsonNode>(it, node).toString()) }
            synchronized(TordelorSite.listeners) { TordelorSite.listeners.toList() }.forEach { it.userMenuUpdate(menu) }
        }
    }

    private fun applySites(body: String) {
        val info = engine().parseResponse(body, SiteInfo::fromPayload).payload ?: return
        Site.sites = info.sites.associateBy { it.id }
        _sites.value = info
    }

    /** Parses and keeps the answer of a site switch (see SiteRequest.body). */
    fun onSitesAnswer(body: String) {
        save(KEY_SITES, null, body)
        applySites(body)
    }

    /** Forgets everything (after a reset or a site switch); the next hello fetches it again. */
    fun clear() {
        _pipelineResult.value = null
        _sessionInfo.value = null
        _authState.value = null
        _siteConfig.value = null
        _navigationMenu.value = null
        _userMenu.value = null
        _sites.value = null
    }

    private class Stored(val hash: String?, val answer: String)

    private fun stored(key: String): Stored? = store().getValue(key) { text ->
        try {
            val node = mapper.readTree(text)
            val answer = node.text("answer")
            if (answer == null) null else Stored(node.text("hash"), answer)
        } catch (e: Exception) {
            null
        }
    }

    private fun save(key: String, hash: String?, answer: String) {
        store().putValue(key, answer) { body ->
            mapper.createObjectNode().put("hash", hash).put("answer", body).toString()
        }
    }

    companion object {
        const val CALL_SITE_CONFIG = "siteconfig"
        const val CALL_MENUS = "menus"
        const val CALL_SITES = "sites"

        /** Not "helloResponseJson", which every new PreferenceStore drops: this one is kept across starts. */
        const val KEY_HELLO = "storedHelloResponseJson"
        const val KEY_SITE_CONFIG = "siteConfigResponseJson"
        const val KEY_MENUS = "menusResponseJson"
        const val KEY_SITES = "sitesResponseJson"

        private const val WHITE = -0x1
        private const val BLACK = -0x1000000
    }
}
