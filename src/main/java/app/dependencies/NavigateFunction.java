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
    public NavigateFunction(int i12, Object obj, Class cls, String str, String str2, int i13) {
        super(i12, obj, cls, str, str2, i13);
    }

    @Override
    public final Object invoke(Object obj) {
        ContentItem contentItem = (ContentItem) obj;
        Intrinsics.checkNotNullParameter(contentItem, "p0");
        EntryPointDependenciesImpl entryPointDependenciesImpl = (EntryPointDependenciesImpl) this.receiver;
        entryPointDependenciesImpl.getClass();
        String url = contentItem.getUrl();
        // The item must carry a URL. A null URL throws here, before any target is built.
        Intrinsics.checkNotNull(url);
        ContentRequest contentRequest = new ContentRequest(
            contentItem,
            new MenuTarget(url, null, null, false, 30),
            null,
            null,
            null,
            124);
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
