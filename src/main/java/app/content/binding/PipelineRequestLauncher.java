/*
 * Passes each content request to the captured pipeline's load and returns whatever load returns.
 * The owner is only null-checked through getClass and plays no other part.
 */
package app.content.binding;

import app.content.ContentRequest;
import pipeline.Pipeline;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PipelineRequestLauncher extends Lambda<Object> implements Function1<ContentRequest, Object> {
    public final BrowserViewModel owner;
    public final Pipeline pipeline;

    public PipelineRequestLauncher(BrowserViewModel owner, Pipeline pipeline) {
        super(1);
        this.owner = owner;
        this.pipeline = pipeline;
    }

    @Override
    public final Object invoke(ContentRequest request) {
        Intrinsics.checkNotNullParameter(request, "it");
        owner.getClass();
        return pipeline.load(request);
    }
}
