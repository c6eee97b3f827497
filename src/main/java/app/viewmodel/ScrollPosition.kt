package app.viewmodel

/**
 * One scroll change of a web page: [scrollY] is the page's vertical scroll offset in pixels (0 when
 * scrolled to the top).
 */
class ScrollPosition(@JvmField val scrollY: Int)
