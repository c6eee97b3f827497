package app.content.binding

import app.binder.BinderRegistry
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The binder registry as a content frame reads it: [inflaterFactory] for the layouts registered per
 * view-model class, [binderFactory] for the binders. Both resolve the one Koin [BinderRegistry].
 */
class BinderFactoryHolder : KoinComponent {
    val inflaterFactory: Lazy<BinderRegistry> = inject()
    val binderFactory: Lazy<BinderRegistry> = inject()
}
