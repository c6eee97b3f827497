/*
 * Coroutine that refreshes the titles of every pipeline except the active one, calling
 * sendTitleRequest with true for each. It takes the list from the tab's current state and compares
 * each position with the active index from that state. It never suspends and returns Unit.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import pipeline.Pipeline;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "welbemex.tordelor.content.Multi$refreshAllButActiveTab$1", f = "Multi.kt", l = {}, m = "invokeSuspend")
public final class RefreshAllButActiveTab extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabPipelines tabPipelines;

    public RefreshAllButActiveTab(TabPipelines tabPipelines, Continuation<? super RefreshAllButActiveTab> continuation) {
        super(2, (Continuation) continuation);
        this.tabPipelines = tabPipelines;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshAllButActiveTab(this.tabPipelines, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshAllButActiveTab) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        TabPipelines tabPipelines = this.tabPipelines;
        int index = 0;
        // The list is read once, while the active index is read from the current state again on
        // every pass.
        for (Pipeline pipeline : tabPipelines.state.getValue().pipelines) {
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Example: with four pipelines and active index 2, requests go out for indices 0, 1
            // and 3.
            if (index != tabPipelines.state.getValue().activePipelineIndex) {
                tabPipelines.sendTitleRequest(pipeline, true);
            }
            index = nextIndex;
        }
        return kotlin.Unit.INSTANCE;
    }
}
