package app.dependencies;

import navigation.StackIndexResolver;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import content.stack.ContentStack;

public final class ContentLoaderFactory extends FunctionReferenceImpl implements Function2 {
    public ContentLoaderFactory(int i12, Object obj, Class cls, String str, String str2, int i13) {
        super(i12, obj, cls, str, str2, i13);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean thisRouteExpectsMenus = ((Boolean) obj).booleanValue();
        String navigationUrl = (String) obj2;
        EntryPointDependenciesImpl entryPointDependenciesImpl = (EntryPointDependenciesImpl) this.receiver;
        LandingStateProvider landingStateProvider = new LandingStateProvider(entryPointDependenciesImpl);
        SiteNameResolver siteNameResolver = SiteNameResolver.INSTANCE;
        return new ContentStack(
            entryPointDependenciesImpl.coroutineScope,
            new StackIndexResolver(thisRouteExpectsMenus, siteNameResolver, landingStateProvider),
            navigationUrl);
    }
}
