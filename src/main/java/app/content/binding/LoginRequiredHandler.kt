package app.content.binding

/** Starts an external login for a page that failed to load; true when it did. */
fun interface LoginRequiredHandler {
    fun handleExternalLogin(): Boolean
}
