package settings

import app.api.sequence.SettingsEntry
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/** The settings the site offers the user (its user menu), once the site has sent them. */
class SettingsProvider(private val userMenu: StateFlow<SettingsEntry?>) {
    suspend fun loadSettings(): SettingsEntry = userMenu.filterNotNull().first()
}
