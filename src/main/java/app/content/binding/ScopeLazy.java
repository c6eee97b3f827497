package app.content.binding;

import app.binder.BinderRegistry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the {@link BinderRegistry} from the component's own scope, or from the root scope otherwise.
 */
public final class ScopeLazy extends Lambda implements Function0 {
    public final org.koin.core.component.KoinComponent container;
    public ScopeLazy(org.koin.core.component.KoinComponent component) {
        super(0);
        this.container = component;
    }

    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent container = this.container;
        // A KoinScopeComponent component supplies the lookup source through its own getScope(); any other component
        // goes through getKoin() instead.
        return (container instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) container).getScope() : container.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(BinderRegistry.class), null, null);
    }
}
