/*
 * The adapter turns each item's class into a view type and inflates the row layout for it. It
 * binds every row in its own child job of the given scope, so one row's binding can be cancelled
 * without touching the rest. Extra items skip the registry: they reuse the close row's text layout
 * and are filled in directly.
 */
package usermenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binder.BinderRegistry
import app.binder.ContentBinder
import app.databinding.RecyclerBinding
import app.databinding.TextBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus
import menu.ExtraItemViewModel
import org.koin.core.component.get

/**
 * Binds a [UserMenuViewModel] to a list ([RecyclerBinding]): one row per item, each row inflated for its
 * view model's class (heading, link, close row) and bound by the binder registered for that class. Rows
 * are unbound when they are rebound or when [scope] ends.
 */
class UserMenuViewModelBinder : ContentBinder {

    override fun bind(scope: CoroutineScope, binding: ViewBinding, viewModel: ViewModel) {
        // These casts throw for any other binding or view model, so only a RecyclerBinding with a
        // UserMenuViewModel may be routed to this binder.
        binding as RecyclerBinding
        viewModel as UserMenuViewModel
        val list = binding.recyclerView
        list.layoutManager = LinearLayoutManager(list.context)
        viewModel.style?.let { list.setBackgroundColor(it.backgroundColor) }
        // get() resolves the BinderRegistry through Koin; the cast only retypes the item list.
        @Suppress("UNCHECKED_CAST")
        list.adapter = RowAdapter(scope, get(), viewModel.items as List<ViewModel>)
    }

    private class RowHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        var job: Job? = null
    }

    private class RowAdapter(
        private val scope: CoroutineScope,
        private val service: BinderRegistry,
        private val items: List<ViewModel>,
    ) : RecyclerView.Adapter<RowHolder>() {

        override fun getItemCount(): Int = items.size

        /**
         * indexOf gives -1 for a class outside ROW_TYPES. getOrNull(-1) is then null, so that row
         * falls to the close-row layout.
         */
        override fun getItemViewType(position: Int): Int = ROW_TYPES.indexOf(items[position]::class.java)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding: ViewBinding = when (ROW_TYPES.getOrNull(viewType)) {
                UserMenuSectionHeadingViewModel::class.java -> UserMenuSectionHeadingInflater.INSTANCE.invoke(inflater, parent, false)
                UserMenuSectionLinkViewModel::class.java -> UserMenuSectionLinkInflater.INSTANCE.invoke(inflater, parent, false)
                else -> CloseUserMenuInflater.INSTANCE.invoke(inflater, parent, false)
            } as ViewBinding
            return RowHolder(binding)
        }

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            // Cancelling the old job first keeps the previous item's binding from still updating a
            // reused holder.
            holder.job?.cancel()
            // A new supervisor child of the scope's job for each binding, so the row can be
            // cancelled alone and its failures do not cancel sibling rows.
            val job = SupervisorJob(scope.coroutineContext[Job])
            holder.job = job
            val item = items[position]
            if (item is ExtraItemViewModel) {
                // An extra row has no binder of its own: it is a plain text row.
                val text = (holder.binding as TextBinding).textView
                text.text = item.title
                text.contentDescription = item.title
                text.setOnClickListener { item.onClick.invoke() }
                return
            }
            // Adding the row's job to the scope makes the binder's coroutines end when the row is
            // rebound, recycled or the scope ends.
            service.binderFor(item).bind(scope + job, holder.binding, item)
        }

        override fun onViewRecycled(holder: RowHolder) {
            // A recycled row drops its binding right away instead of waiting for its next
            // onBindViewHolder.
            holder.job?.cancel()
            holder.job = null
        }

        companion object {
            /**
             * List order fixes the view type numbers: heading 0, link 1, close 2, extra 3. Types 2
             * and 3 both use the close-row layout.
             */
            private val ROW_TYPES: List<Class<out ViewModel>> = listOf(
                UserMenuSectionHeadingViewModel::class.java,
                UserMenuSectionLinkViewModel::class.java,
                CloseUserMenuViewModel::class.java,
                ExtraItemViewModel::class.java,
            )
        }
    }
}
