/*
 * Turns a content item's URL into a ContentRequest and queues it on the content request pipeline.
 * Items without a URL, and URLs that ContentRequest.Companion.fromUrl cannot parse, are skipped.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.content.ContentRequest;
import app.content.TabPipelines;
import app.renvitro.ContentItem;

public final class NavigationRequestHandler extends Lambda implements Function1 {
    public final EntryPointDependenciesImpl dependencies;

    public NavigationRequestHandler(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(1);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument is not null-checked, so a null item throws NullPointerException at getUrl.
        String handler = ((ContentItem) p0).getUrl();
        if (handler != null) {
            ContentRequest fromString = ContentRequest.Companion.fromUrl(handler);
            if (fromString != null) {
                TabPipelines.addContentRequest(this.dependencies.getContentRequestPipeline(), fromString);
            }
        }
        return Unit.INSTANCE;
    }
}
