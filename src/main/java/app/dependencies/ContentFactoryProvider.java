/*
 * Koin factory body that builds a new NavigationMenuAdapter on each request. Its coroutine scope
 * and item collection come from the parameters passed at the call site. The BinderRegistry comes
 * from the same scope, where SingletonModules registers it as a singleton.
 */
package app.dependencies;

import app.binder.BinderRegistry;
import app.menu.NavigationMenuAdapter;
import java.util.Collection;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ContentFactoryProvider extends Lambda implements Function2 {
    public static final ContentFactoryProvider INSTANCE = new ContentFactoryProvider(2);

    public ContentFactoryProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Scope scope = (Scope) p0;
        ParametersHolder parametersHolder = (ParametersHolder) p1;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "<name for destructuring parameter 0>");
        // Parameters are positional: index 0 must be a CoroutineScope and index 1 a Collection.
        // Koin's elementAt throws if too few are passed, and a value of the wrong type fails at
        // the cast.
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(kotlinx.coroutines.CoroutineScope.class));
        Collection collection = (Collection) parametersHolder.elementAt(1, Reflection.getOrCreateKotlinClass(Collection.class));
        // Every adapter receives the same BinderRegistry instance, because that definition is a
        // singleton.
        return new NavigationMenuAdapter(
            coroutineScope,
            (BinderRegistry) scope.get(Reflection.getOrCreateKotlinClass(BinderRegistry.class), null, null),
            collection);
    }
}
