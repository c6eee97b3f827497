package app.state

/** Whether the user is signed in to the site, as far as the app knows. */
enum class LoginStatus { Unknown, LoggedIn, LoggedOut }
