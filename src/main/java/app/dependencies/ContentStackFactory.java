/*
 * A Kotlin function-reference object with two arguments: invoke takes a Boolean saying whether the
 * route expects menus and a navigation URL, and builds a ContentStack on the receiver's app-wide
 * scope. The receiver given at construction must be an EntryPointDependenciesImpl.
 */
package app.dependencies;

import navigation.StackIndexResolver;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import content.stack.ContentStack;

public final class ContentStackFactory extends FunctionReferenceImpl implements Function2 {
    public ContentStackFactory(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A null or non-Boolean p0 throws, and so does a p1 that is not a String, before any stack
        // is built.
        boolean thisRouteExpectsMenus = ((Boolean) p0).booleanValue();
        String navigationUrl = (String) p1;
        EntryPointDependenciesImpl entryPointDependenciesImpl = (EntryPointDependenciesImpl) this.receiver;
        // Each call makes a fresh LandingStateProvider bound to the receiver, while every stack
        // shares the single SiteNameResolver instance.
        LandingStateProvider landingStateProvider = new LandingStateProvider(entryPointDependenciesImpl);
        SiteNameResolver siteNameResolver = SiteNameResolver.INSTANCE;
        return new ContentStack(
            entryPointDependenciesImpl.coroutineScope,
            new StackIndexResolver(thisRouteExpectsMenus, siteNameResolver, landingStateProvider),
            navigationUrl);
    }
}
