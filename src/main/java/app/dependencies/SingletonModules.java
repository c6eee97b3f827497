package app.dependencies;

import a9.Unit;
import bb.BrowserNavigator;
import bb.BrowserService;
import fd.BeanDefinition;
import fd.Kind;
import hd.SingleInstanceFactory;
import jd.Module;
import k9.Function1;
import l9.Intrinsics;
import l9.Lambda;
import l9.Reflection;
import yb.ResourceLookup;

public final class SingletonModules extends Lambda implements Function1 {
    public static final SingletonModules INSTANCE = new SingletonModules(1);

    public SingletonModules(int i12) {
        super(i12);
    }

    @Override
    public final Object invoke(Object obj) {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        Kind kind = Kind.Singleton;
        // ResourceLookup comes from ResourcesProvider, so resolving it fails when no Android
        // Context is registered.
        BeanDefinition beanDefinition = new BeanDefinition<>(
            md.b_2.c,
            Reflection.getOrCreateKotlinClass(ResourceLookup.class),
            ResourcesProvider.INSTANCE,
            kind);
        SingleInstanceFactory resourceFactory = new SingleInstanceFactory<>(beanDefinition);
        module.a(resourceFactory);
        // Definitions of a module created at start are also kept for eager creation.
        boolean createdAtStart = module.a;
        if (createdAtStart) {
            module.c.add(resourceFactory);
        }
        // Each definition repeats the eager check. A new definition has to follow the same
        // pattern, or it is skipped when the module is created at start.
        EmptyServiceFactory emptyServiceFactory = new EmptyServiceFactory(2);
        BeanDefinition beanDefinition2 = new BeanDefinition<>(
            md.b_2.c,
            Reflection.getOrCreateKotlinClass(BrowserService.class),
            emptyServiceFactory,
            kind);
        SingleInstanceFactory browserServiceFactory = new SingleInstanceFactory<>(beanDefinition2);
        module.a(browserServiceFactory);
        if (createdAtStart) {
            module.c.add(browserServiceFactory);
        }
        DefaultServiceFactory defaultServiceFactory = new DefaultServiceFactory(2);
        BeanDefinition beanDefinition3 = new BeanDefinition<>(
            md.b_2.c,
            Reflection.getOrCreateKotlinClass(BrowserNavigator.class),
            defaultServiceFactory,
            kind);
        SingleInstanceFactory browserNavigatorFactory = new SingleInstanceFactory<>(beanDefinition3);
        module.a(browserNavigatorFactory);
        if (createdAtStart) {
            module.c.add(browserNavigatorFactory);
        }
        return Unit.INSTANCE;
    }
}
