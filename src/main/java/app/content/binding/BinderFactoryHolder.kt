package app.content.binding

import app.binder.BrowserService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The binder registry as a content frame reads it: [inflaterFactory] for the layouts registered per
 * view-model class, [binderFactory] for the binders. Both resolve the one Koin [BrowserService].
 */
class BinderFactoryHolder : KoinComponent {
    val inflaterFactory: Lazy<BrowserService> = inject()
    val binderFactory: Lazy<BrowserService> = inject()
}
