package usermenu;

import binder.BrowserService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ResolveComponentAction extends Lambda implements Function0 {
    public final dd.a_2 this$0;

    public ResolveComponentAction(dd.a_2 component) {
        super(0);
        this.this$0 = component;
    }

    @Override
    public final Object invoke() {
        // Looks up BrowserService with null as first argument. The lookup source comes from a()
        // for a dd.b_2 and from b() otherwise.
        dd.a_2 component = this.this$0;
        return (component instanceof dd.b_2 ? ((dd.b_2) component).a() : ((md.b_2) component.b().a).b).a(null, Reflection.getOrCreateKotlinClass(BrowserService.class));
    }
}
