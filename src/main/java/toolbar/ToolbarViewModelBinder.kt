/*
 * Binds a toolbar view model to the toolbar layout. Each LiveData is collected through FlowBinder
 * in the given scope, so all updates stop when that scope ends. Both colour and menu-item changes
 * rebuild the menu, because the menu's tint depends on the colours' darkContent. Both the merged
 * navigation state and its visibility re-run one method that reads both current values, so the
 * button matches whichever changed last. Clicks on the navigation button arrive as a flow and are
 * handed to ToolbarBindContinuation.
 */
package toolbar

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.binder.ContentBinder
import app.binder.FlowBinder
import app.databinding.ToolbarBinding
import bindings.ImageBindings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import theme.ColorSet
import util.ViewVisibility
import welbemex.tordelor.views.Toolbar

/**
 * Binds a [ToolbarViewModel] to the toolbar layout ([ToolbarBinding]): visibility, title, colours (site
 * theme), the image, the menu items ([ToolbarUtils.bindMenuItems], e.g. the user-menu button with its
 * badge) and the navigation button (icon and description from the merged navigation state; a click runs
 * that state's action through [ToolbarBindContinuation]).
 */
class ToolbarViewModelBinder : ContentBinder {

    override fun bind(scope: CoroutineScope, binding: ViewBinding, viewModel: ViewModel) {
        binding as ToolbarBinding
        viewModel as ToolbarViewModel
        val toolbar = binding.toolbar

        // A null value counts as visible; only an explicit false changes the visibility.
        FlowBinder.collect(viewModel.toolbarVisible, scope) { visible ->
            binding.root.visibility = ViewVisibility.toVisibility(visible != false)
        }
        FlowBinder.collect(viewModel.titleSource, scope) { title -> toolbar.title = title }
        FlowBinder.collect(viewModel.imageUrl, scope) { url ->
            binding.toolbarImage.visibility = ViewVisibility.toVisibility(url != null)
            ImageBindings.loadImage(binding.toolbarImage, url, ImageView.ScaleType.CENTER_INSIDE, null, null)
        }
        // Colours are applied before the menu is rebuilt, so menu icons pick up the new
        // darkContent.
        FlowBinder.collect(viewModel.colors, scope) { colors ->
            applyColors(toolbar, colors)
            bindMenu(toolbar, viewModel)
        }
        // Reads the colours' current value; before they first arrive, darkContent is passed as
        // null.
        FlowBinder.collect(viewModel.menuItems, scope) { bindMenu(toolbar, viewModel) }
        FlowBinder.collect(viewModel.navigationActionSource, scope) { bindNavigation(toolbar, viewModel) }
        FlowBinder.collect(viewModel.navigationVisible, scope) { bindNavigation(toolbar, viewModel) }

        // The listener is set when collection starts; awaitClose removes it when the scope is
        // cancelled.
        val navigationClicks = callbackFlow {
            toolbar.setNavigationOnClickListener { trySend(Unit) }
            awaitClose { toolbar.setNavigationOnClickListener(null) }
        }
        @Suppress("UNCHECKED_CAST")
        FlowBinder.collectEvents(navigationClicks, scope, ToolbarBindContinuation(viewModel, null) as suspend (Unit) -> Unit)
    }

    private fun applyColors(toolbar: Toolbar, colors: ColorSet?) {
        // With no colours yet, the toolbar keeps its current look.
        if (colors == null) return
        toolbar.background = colors.backgroundColor?.let { ColorDrawable(it) }
        toolbar.setTitleTextColor(colors.textColor)
        // Dark overflow icon on light toolbars, white otherwise.
        toolbar.overflowIcon?.let { ToolbarUtils.tintDrawable(it, if (colors.darkContent) Color.BLACK else Color.WHITE) }
    }

    private fun bindMenu(toolbar: Toolbar, viewModel: ToolbarViewModel) {
        // A null item list is bound as an empty menu.
        ToolbarUtils.bindMenuItems(toolbar, viewModel.menuItems.value.orEmpty(), viewModel.colors.value?.darkContent)
    }

    private fun bindNavigation(toolbar: Toolbar, viewModel: ToolbarViewModel) {
        val state = viewModel.navigationActionSource.value
        // The button shows only when visibility is exactly true; a value not yet computed counts
        // as hidden.
        ToolbarUtils.updateNavigationIcon(toolbar, state, viewModel.navigationVisible.value == true)
        ToolbarUtils.updateNavigationDescription(toolbar, state)
    }
}
