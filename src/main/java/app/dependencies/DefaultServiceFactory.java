/*
 * Koin singleton body that creates a BrowserNavigator with no dependencies. SingletonModules
 * registers it, so it runs once per container, on the first lookup.
 */
package app.dependencies;

import browser.BrowserNavigator;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class DefaultServiceFactory extends Lambda implements Function2 {
    public DefaultServiceFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Scope single = (Scope) p0;
        ParametersHolder it = (ParametersHolder) p1;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Neither argument is used; they are only null-checked.
        return new BrowserNavigator();
    }
}
