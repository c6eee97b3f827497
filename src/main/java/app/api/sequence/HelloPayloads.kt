package app.api.sequence

import com.fasterxml.jackson.databind.JsonNode

/** One bottom-navigation tab of the hello answer. */
data class TabEntry(
    @JvmField val id: String?,
    @JvmField val title: String?,
    @JvmField val url: String?,
    @JvmField val icon: String?,
) {
    companion object {
        @JvmStatic
        fun fromJson(node: JsonNode): TabEntry? =
            if (!node.isObject) null
            else TabEntry(node.text("id"), node.text("title"), node.text("url"), node.text("icon"))
    }
}

/** What the main screen shows: the site's tabs, or a single page (the hello's appUrl). */
sealed class ApiResult {
    data class Sections(@JvmField val items: List<TabEntry>) : ApiResult()

    object SingleContent : ApiResult() {
        override fun toString() = "SingleContent"
    }
}

/** A section of the site that replaces the default tabs when it is on and not yet cached. */
data class SectionConfig(
    @JvmField val isEnabled: Boolean,
    @JvmField val isCached: Boolean,
    @JvmField val url: String?,
) {
    companion object {
        @JvmStatic
        fun fromJson(node: JsonNode?): SectionConfig? =
            if (node == null || !node.isObject) null
            else SectionConfig(node.bool("enabled", false), node.bool("cached", false), node.text("url"))
    }
}

/** The main-screen part of a hello answer. */
data class PipelineResult(
    @JvmField val url: String?,
    @JvmField val siteId: String?,
    @JvmField val appUrl: String?,
    @JvmField val section: SectionConfig?,
    @JvmField val source: ApiResult,
) {
    companion object {
        @JvmStatic
        fun fromJson(node: JsonNode): PipelineResult {
            val tabs = node.list("tabs", TabEntry::fromJson)
            return PipelineResult(
                node.text("url"),
                node.text("siteId"),
                node.text("appUrl"),
                SectionConfig.fromJson(node.obj("section")),
                if (tabs.isEmpty()) ApiResult.SingleContent else ApiResult.Sections(tabs),
            )
        }
    }
}

/** How the site signs users in: its login page and, for external sign-in, the authority. */
data class LoginInfo(
    @JvmField val authority: String?,
    @JvmField val externalAuthenticationRenviTro: String?,
    @JvmField val loginUrl: String?,
    @JvmField val loggedIn: Boolean,
) {
    companion object {
        @JvmStatic
        fun fromJson(node: JsonNode?): LoginInfo? =
            if (node == null || !node.isObject) null
            else LoginInfo(
                node.text("authority"),
                node.text("externalAuthenticationRenviTro"),
                node.text("loginUrl"),
                node.bool("loggedIn", false),
            )
    }
}

/** The session part of a hello answer. */
data class SessionInfo(
    @JvmField val loginInfo: LoginInfo?,
    @JvmField val title: String?,
) {
    companion object {
        @JvmStatic
        fun fromJson(node: JsonNode): SessionInfo = SessionInfo(LoginInfo.fromJson(node.obj("login")), node.text("title"))
    }
}

/** The result of a sign-in or sign-out, as the site reports it. */
data class AuthResult(
    @JvmField val type: Type,
    @JvmField val label: String?,
    @JvmField val redirectUrl: String?,
    @JvmField val url: String?,
) {
    enum class Type { LOGIN, LOGOUT }

    val isLogout: Boolean get() = type == Type.LOGOUT

    companion object {
        @JvmStatic
        fun fromJson(node: JsonNode?): AuthResult? {
            if (node == null || !node.isObject) return null
            val type = when (node.text("type")?.lowercase()) {
                "login" -> Type.LOGIN
                "logout" -> Type.LOGOUT
                else -> return null
            }
            return AuthResult(type, node.text("label"), node.text("redirectUrl"), node.text("url"))
        }
    }
}

/** The sign-in state of a hello answer: the last auth result, the page to return to, tracking. */
data class AuthState(
    @JvmField val authResult: AuthResult?,
    @JvmField val url: String?,
    @JvmField val trackingEnabled: Boolean?,
) {
    companion object {
        @JvmStatic
        fun fromJson(node: JsonNode): AuthState =
            AuthState(AuthResult.fromJson(node.obj("auth")), node.text("url"), node.boolOrNull("trackingEnabled"))
    }
}

/** Everything the app reads from one hello answer. */
data class HelloResponse(
    @JvmField val pipelineResult: PipelineResult,
    @JvmField val sessionInfo: SessionInfo,
    @JvmField val authState: AuthState,
) {
    companion object {
        @JvmStatic
        fun fromPayload(payload: Any?): HelloResponse? {
            val node = payload.asObjectNode() ?: return null
            return HelloResponse(PipelineResult.fromJson(node), SessionInfo.fromJson(node), AuthState.fromJson(node))
        }
    }
}
