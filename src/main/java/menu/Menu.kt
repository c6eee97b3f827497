package menu

import app.api.sequence.MenuLink
import app.api.sequence.UserMenuSection

/** A menu of the site (navigation or user menu), as the site state keeps it. */
interface Menu {
    val title: String?
    val links: List<MenuLink>
    val sections: List<UserMenuSection>
}
