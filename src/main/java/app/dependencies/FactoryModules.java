package app.dependencies;

import a9.Unit;
import fd.BeanDefinition;
import fd.Kind;
import hc.NavigationMenuAdapter;
import hd.FactoryInstanceFactory;
import jd.Module;
import k9.Function1;
import l9.Intrinsics;
import l9.Lambda;
import l9.Reflection;

public final class FactoryModules extends Lambda implements Function1 {
    public static final FactoryModules INSTANCE = new FactoryModules(1);

    public FactoryModules(int i12) {
        super(i12);
    }

    /**
     * Registers NavigationMenuAdapter as a factory, so every lookup builds a new one. Unlike the
     * singletons, it is never added for eager creation.
     */
    @Override
    public final Object invoke(Object obj) {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        Kind kind = Kind.Factory;
        BeanDefinition beanDefinition = new BeanDefinition<>(
            md.b_2.c,
            Reflection.getOrCreateKotlinClass(NavigationMenuAdapter.class),
            ContentFactoryProvider.INSTANCE,
            kind);
        module.a(new FactoryInstanceFactory<>(beanDefinition));
        return Unit.INSTANCE;
    }
}
