package app.dependencies;

import browser.BrowserNavigator;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class DefaultServiceFactory extends Lambda implements Function2 {
    public DefaultServiceFactory(int i12) {
        super(i12);
    }

    /**
     * Creates a BrowserNavigator with no dependencies. As a registered singleton, it runs once per
     * container.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new BrowserNavigator();
    }
}
