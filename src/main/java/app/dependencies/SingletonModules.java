/*
 * Module body for the singleton module. It registers three root-scope singletons,
 * ResourceProvider, BinderRegistry and BrowserNavigator, each built by its own function. Each
 * definition is wrapped in a SingleInstanceFactory, indexed by its class, and added to the eager
 * instances only when the module is created at start. AppModules builds this module with
 * createdAtStart false, so all three are created lazily on their first lookup.
 */
package app.dependencies;

import kotlin.Unit;
import browser.BrowserNavigator;
import app.binder.BinderRegistry;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import resources.ResourceProvider;

public final class SingletonModules extends Lambda implements Function1 {
    public static final SingletonModules INSTANCE = new SingletonModules(1);

    public SingletonModules(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p0) {
        Module module = (Module) p0;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // This one kind value is shared by all three definitions.
        Kind kind = Kind.Singleton;
        // Root scope, no qualifier and no secondary types: each definition is found only by its
        // exact class.
        BeanDefinition resourceDefinition = new BeanDefinition<>(
            org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(ResourceProvider.class),
            null, ResourcesProvider.INSTANCE,
            kind, kotlin.collections.CollectionsKt.emptyList());
        // SingleInstanceFactory keeps the first instance it builds and returns that instance on
        // every later lookup.
        SingleInstanceFactory resourceFactory = new SingleInstanceFactory<>(resourceDefinition);
        module.indexPrimaryType(resourceFactory);
        // Definitions of a module created at start are also kept for eager creation.
        boolean createdAtStart = module.get_createdAtStart();
        // With createdAtStart false, as AppModules passes it, this branch and the two like it are
        // skipped.
        if (createdAtStart) {
            module.getEagerInstances().add(resourceFactory);
        }
        // These builders hold no state, so creating new ones each time this body runs makes no
        // difference to the instances they produce.
        EmptyServiceFactory emptyServiceFactory = new EmptyServiceFactory(2);
        // Despite its name, this definition is for BinderRegistry.
        BeanDefinition browserServiceDefinition = new BeanDefinition<>(
            org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(BinderRegistry.class),
            null, emptyServiceFactory,
            kind, kotlin.collections.CollectionsKt.emptyList());
        SingleInstanceFactory binderRegistryFactory = new SingleInstanceFactory<>(browserServiceDefinition);
        module.indexPrimaryType(binderRegistryFactory);
        if (createdAtStart) {
            module.getEagerInstances().add(binderRegistryFactory);
        }
        DefaultServiceFactory defaultServiceFactory = new DefaultServiceFactory(2);
        BeanDefinition browserNavigatorDefinition = new BeanDefinition<>(
            org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(BrowserNavigator.class),
            null, defaultServiceFactory,
            kind, kotlin.collections.CollectionsKt.emptyList());
        SingleInstanceFactory browserNavigatorFactory = new SingleInstanceFactory<>(browserNavigatorDefinition);
        module.indexPrimaryType(browserNavigatorFactory);
        if (createdAtStart) {
            module.getEagerInstances().add(browserNavigatorFactory);
        }
        return Unit.INSTANCE;
    }
}
