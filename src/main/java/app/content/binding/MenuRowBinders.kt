/*
 * Holds two content binders for navigation menu rows. Each casts the binding and view model it
 * receives to its own types, then fills the views from the view model and its theme. The link
 * binder also loads the row's icon and collects clicks on its container in the given scope, so
 * taps are handled until that scope is cancelled.
 */
package app.content.binding

import android.content.res.ColorStateList
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.binder.ContentBinder
import app.binder.FlowBinder
import app.binder.ViewClicksProducer
import app.databinding.NavigationMenuSectionHeaderViewModel2Binding
import app.databinding.UserMenuSectionLinkViewModelBinding
import images.ImageBindings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow

/**
 * Binds a navigation menu section header ([SectionHeaderViewModel]): the section's name in the
 * menu's hint colour over its background, under a divider in the menu's border colour.
 */
class SectionHeaderBinder : ContentBinder {
    override fun bind(scope: CoroutineScope, binding: ViewBinding, viewModel: ViewModel) {
        // A binding or view model of any other type throws ClassCastException here.
        binding as NavigationMenuSectionHeaderViewModel2Binding
        viewModel as SectionHeaderViewModel
        val theme = viewModel.theme
        binding.rootView.setBackgroundColor(theme.backgroundColor)
        binding.sectionHeaderSpacer.setBackgroundColor(theme.borderColor)
        binding.sectionHeaderName.text = viewModel.title
        binding.sectionHeaderName.setTextColor(theme.hintColor)
        // A null, empty or whitespace-only title hides the name view, even though its text was
        // already set.
        binding.sectionHeaderName.visibility = if (viewModel.title.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}

/**
 * Binds a navigation menu link ([NavigationMenuLinkViewModel]): icon, title and subtitle in the
 * menu's colours; a tap opens the link.
 */
class NavigationMenuLinkBinder : ContentBinder {
    override fun bind(scope: CoroutineScope, binding: ViewBinding, viewModel: ViewModel) {
        binding as UserMenuSectionLinkViewModelBinding
        viewModel as NavigationMenuLinkViewModel
        val theme = viewModel.theme
        binding.userMenuSectionLinkHeadingSpace.visibility = View.GONE
        binding.userMenuSectionLinkContainer.setBackgroundColor(theme.backgroundColor)
        binding.navmenuItemTitle.text = viewModel.title
        // Pressed rows show the highlight colour; the empty state set matches every other state,
        // so those fall back to the primary colour.
        binding.navmenuItemTitle.setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
                intArrayOf(theme.highlightColor, theme.primaryColor),
            )
        )
        val subtitle = viewModel.menuLink.subtitle
        binding.navmenuItemSubtitle.text = subtitle
        binding.navmenuItemSubtitle.setTextColor(theme.hintColor)
        // Only null hides the subtitle; an empty string still leaves the view visible.
        binding.navmenuItemSubtitle.visibility = if (subtitle != null) View.VISIBLE else View.GONE
        val iconUrl = viewModel.buildUrl()
        // A null URL hides the icon, but it is still handed to the image loader below.
        binding.userMenuSectionLinkIcon.visibility = if (iconUrl != null) View.VISIBLE else View.GONE
        binding.userMenuSectionLinkIcon.contentDescription = viewModel.icon
        ImageBindings.load(binding.userMenuSectionLinkIcon, iconUrl)
        @Suppress("UNCHECKED_CAST")
        FlowBinder.collectEvents(
            callbackFlow(ViewClicksProducer(binding.userMenuSectionLinkContainer, null)),
            scope,
            NavigationMenuLinkCollector(viewModel, null) as suspend (Unit) -> Unit,
        )
    }
}
