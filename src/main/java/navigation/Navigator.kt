package navigation

/** Opens a URL in the app, the way a tapped link opens: in the screen that shows content now. */
fun interface Navigator {
    fun navigate(url: String)
}
