package app.content.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.FooterBinding
import app.menu.MenuRow
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import usermenu.UserMenuSectionLinkInflater

/** The navigation menu's rows: search field, section header, link and footer, each with its layout. */
internal val NAVIGATION_MENU_ROWS: List<MenuRow> = listOf(
    MenuRow(SearchViewModel::class.java, inflater(NavigationMenuHeadingInflater.INFLATER)),
    MenuRow(SectionHeaderViewModel::class.java, inflater(NavigationMenuHeaderInflater.INFLATER)),
    MenuRow(NavigationMenuLinkViewModel::class.java, inflater(UserMenuSectionLinkInflater.INSTANCE)),
    MenuRow(ContentItemViewModel::class.java) { inflater, parent, attach -> FooterBinding.inflate(inflater, parent, attach) },
)

private fun inflater(inflate: Function3<Any?, Any?, Any?, Any?>): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding =
    { inflater, parent, attach -> inflate(inflater, parent, attach) as ViewBinding }

/**
 * The Koin parameters of the navigation menu's adapter: the scope its rows are bound in, and the
 * menu's rows.
 */
class NavigationMenuAdapterParameters(private val scope: CoroutineScope) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(scope, NAVIGATION_MENU_ROWS)
}
