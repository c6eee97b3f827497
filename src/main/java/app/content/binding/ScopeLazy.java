package app.content.binding;

import app.binder.BrowserService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the {@link BrowserService} from the component's own scope, or from the root scope otherwise.
 */
public final class ScopeLazy extends Lambda implements Function0 {
    public final dd.a_2 container;
    public ScopeLazy(dd.a_2 component) {
        this.container = component;
        super(0);
    }

    @Override
    public final Object invoke() {
        dd.a_2 container = this.container;
        // A dd.b_2 component supplies the lookup source through its own a(); any other component
        // goes through b() instead.
        return (container instanceof dd.b_2 ? ((dd.b_2) container).a() : ((md.b_2) container.b().a).b).a(null, Reflection.getOrCreateKotlinClass(BrowserService.class));
    }
}
