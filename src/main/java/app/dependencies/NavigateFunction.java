/*
 * Bound function reference on EntryPointDependenciesImpl that opens a content item's URL. It wraps
 * the URL in a MenuTarget and a ContentRequest, then gives the request to the first presenter that
 * has an active view: the main content presenter, otherwise the web content presenter. If neither
 * has one, the request is queued on the content request pipeline.
 */
package app.dependencies;

import kotlin.Unit;
import menu.MenuTarget;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.content.ContentRequest;
import app.content.TabPipelines;
import app.renvitro.ContentItem;
import navigation.ContentPresenter;

public final class NavigateFunction extends FunctionReferenceImpl implements Function1 {
    public NavigateFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        ContentItem contentItem = (ContentItem) p0;
        Intrinsics.checkNotNullParameter(contentItem, "p0");
        EntryPointDependenciesImpl entryPointDependenciesImpl = (EntryPointDependenciesImpl) this.receiver;
        entryPointDependenciesImpl.getClass();
        String url = contentItem.getUrl();
        // An item without a URL throws here; NavigationRequestHandler, by contrast, silently skips
        // such items.
        Intrinsics.checkNotNull(url);
        ContentRequest contentRequest = new ContentRequest(
            contentItem,
            new MenuTarget(url, null, null, false, 30),
            null,
            null,
            null,
            124);
        // When both presenters have an active view, the main one is used; the request goes to
        // exactly one target.
        if (entryPointDependenciesImpl.getContentPresenter().activeView != null) {
            entryPointDependenciesImpl.getContentPresenter().show(contentRequest);
        }
        else if (((ContentPresenter) entryPointDependenciesImpl.webContentPresenter.getValue()).activeView != null) {
            ((ContentPresenter) entryPointDependenciesImpl.webContentPresenter.getValue()).show(contentRequest);
        }
        else {
            TabPipelines.addContentRequest(entryPointDependenciesImpl.getContentRequestPipeline(), contentRequest);
        }
        return Unit.INSTANCE;
    }
}
