/*
 * Module body for the factory module. It registers a single NavigationMenuAdapter definition in
 * the root scope, with ContentFactoryProvider as its builder. Because the kind is Factory and it
 * is wrapped in a FactoryInstanceFactory, each lookup builds a new adapter.
 */
package app.dependencies;

import kotlin.Unit;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import app.menu.NavigationMenuAdapter;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FactoryModules extends Lambda implements Function1 {
    public static final FactoryModules INSTANCE = new FactoryModules(1);

    public FactoryModules(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p0) {
        Module module = (Module) p0;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        Kind kind = Kind.Factory;
        // No qualifier and no secondary types, so the definition is found only by its exact class.
        BeanDefinition beanDefinition = new BeanDefinition<>(
            org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(NavigationMenuAdapter.class),
            null, ContentFactoryProvider.INSTANCE,
            kind, kotlin.collections.CollectionsKt.emptyList());
        // Unlike the singletons, this definition is never added to the eager instances.
        module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition));
        return Unit.INSTANCE;
    }
}
