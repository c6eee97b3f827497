package app.state

/** The site's login page URL, with the app's return URL already set on it. */
data class LoginUrl(@JvmField val url: String)
