package app.viewmodel

/**
 * One scroll change of a web page: [count] is the page's vertical scroll offset in pixels (0 when
 * scrolled to the top).
 */
class LoadState(@JvmField val count: Int)
