package usermenu;

import app.binder.BinderRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ResolveComponentAction extends Lambda implements Function0 {
    public final org.koin.core.component.KoinComponent component;

    public ResolveComponentAction(org.koin.core.component.KoinComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // Looks up BinderRegistry with null as first argument. The lookup source comes from getScope()
        // for a KoinScopeComponent and from getKoin() otherwise.
        org.koin.core.component.KoinComponent component = this.component;
        return (component instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(BinderRegistry.class), null, null);
    }
}
