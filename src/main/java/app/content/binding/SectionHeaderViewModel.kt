package app.content.binding

import androidx.lifecycle.ViewModel
import app.config.NavigationMenuTheme

/** A section header of the navigation menu: the section's [title] in the menu's colours. */
class SectionHeaderViewModel(
    @JvmField val title: String?,
    @JvmField val theme: NavigationMenuTheme,
) : ViewModel()
