package app.dependencies;

import bb.BrowserService;
import hc.NavigationMenuAdapter;
import java.util.Collection;
import k9.Function2;
import kd.ParametersHolder;
import l9.Intrinsics;
import l9.Lambda;
import l9.Reflection;
import nd.Scope;

public final class ContentFactoryProvider extends Lambda implements Function2 {
    public static final ContentFactoryProvider INSTANCE = new ContentFactoryProvider(2);

    public ContentFactoryProvider(int i12) {
        super(i12);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "<name for destructuring parameter 0>");
        t9.f0_2 coroutineScope = (t9.f0_2) parametersHolder.a(0, Reflection.getOrCreateKotlinClass(t9.f0_2.class));
        Collection collection = (Collection) parametersHolder.a(1, Reflection.getOrCreateKotlinClass(Collection.class));
        return new NavigationMenuAdapter(
            coroutineScope,
            (BrowserService) scope.a(null, Reflection.getOrCreateKotlinClass(BrowserService.class)),
            collection);
    }
}
