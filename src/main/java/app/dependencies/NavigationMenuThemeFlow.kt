package app.dependencies

import app.config.NavigationMenuTheme
import kotlinx.coroutines.flow.Flow

/** The navigation menu's colours (from the site config), as the menu's view model follows them. */
class NavigationMenuThemeFlow(private val source: Flow<NavigationMenuTheme?>) : Flow<NavigationMenuTheme?> by source
