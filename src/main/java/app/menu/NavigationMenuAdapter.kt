package app.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binder.BinderRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus

/**
 * One kind of row of a view-model list: the view-model class it shows and the inflate function of
 * its binding.
 */
class MenuRow(
    @JvmField val viewModelClass: Class<*>,
    @JvmField val inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
)

/**
 * Shows a list of view models (the navigation menu's search field, section headers, links and
 * footer), one row each: the row's layout comes from [rows] by the view model's exact class, and
 * the row is bound by the binder [binderRegistry] has for that class. Each row's
 * bindings run in a child of [scope], cancelled when the row is rebound or recycled.
 */
class NavigationMenuAdapter(
    private val scope: CoroutineScope,
    private val binderRegistry: BinderRegistry,
    rows: Collection<*>,
) : ListAdapter<ViewModel, NavigationMenuAdapter.RowHolder>(SameViewModel) {

    private val rows: List<MenuRow> = rows.filterIsInstance<MenuRow>()

    class RowHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        var bindJob: Job? = null
    }

    override fun getItemViewType(position: Int): Int {
        val viewModel = getItem(position)
        val index = rows.indexOfFirst { it.viewModelClass == viewModel::class.java }
        check(index >= 0) { "No menu row for ${viewModel::class.java}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(rows[viewType].inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.bindJob?.cancel()
        val viewModel = getItem(position)
        val job = SupervisorJob(scope.coroutineContext[Job])
        holder.bindJob = job
        binderRegistry.binderFor(viewModel).bind(scope + job, holder.binding, viewModel)
    }

    override fun onViewRecycled(holder: RowHolder) {
        holder.bindJob?.cancel()
        holder.bindJob = null
    }

    private object SameViewModel : DiffUtil.ItemCallback<ViewModel>() {
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean = oldItem === newItem

        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean = oldItem == newItem
    }
}
