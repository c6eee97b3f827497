package tab

/**
 * One tab of the bottom navigation bar.
 *
 * [index] is the tab's position, which is also its menu item id in the bar ([id] for Java readers);
 * [scopeId] is the site's id for the tab (the `id` argument, e.g. "messaging"); [iconRes] and
 * [selectedIconRes] are the drawables shown unselected and selected; [onClick] runs when the tab is
 * tapped, also when it is already selected.
 */
class TabItem(
    @JvmField val index: Int,
    id: String,
    @JvmField val title: CharSequence,
    iconLight: Int?,
    iconDark: Int?,
    @JvmField val onClick: (TabItem) -> Unit,
) {
    @JvmField
    val id: Int = index

    @JvmField
    val scopeId: String = id

    @JvmField
    val iconRes: Int? = iconLight

    @JvmField
    val selectedIconRes: Int? = iconDark

    override fun toString(): String =
        "TabItem(index=$index, scopeId=$scopeId, title=$title, iconRes=$iconRes, selectedIconRes=$selectedIconRes)"
}
