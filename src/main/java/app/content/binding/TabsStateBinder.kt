package app.content.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.state.TabsState
import au.edu.uow.myuow.R

/**
 * Shows a legacy data-binding state in a container: the state's layout is inflated into the
 * emptied container and the state becomes the binding's variable.
 */
object TabsStateBinder {
    @JvmStatic
    fun bind(container: ViewGroup, state: TabsState) {
        val layout = when (state) {
            is ButtonState -> R.layout.navigation_menu_footer_view_model
            is ContentViewStateHolder -> R.layout.navigation_menu_link_view_model
            is SearchState -> R.layout.navigation_menu_section_heading_view_model
            is ContentFragment -> R.layout.navigation_menu_view_model
            // A plain state carries pages: they are shown in a view pager.
            else -> R.layout.view_pager_view_model
        }
        container.removeAllViews()
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(container.context), layout, container, true)
        binding?.setVariable(0, state)
        binding?.executePendingBindings()
    }
}
