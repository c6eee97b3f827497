/*
 * Zero-argument callback that makes the first pipeline active: it launches
 * UpdateActiveIndexRoutine with index 0 in the tab's scope, then sends a title request for the
 * first pipeline in the captured list, if there is one.
 */
package app.content;

import java.util.List;
import pipeline.Pipeline;

public final class FirstPipelineRefresher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final TabPipelines tabPipelines;

    public FirstPipelineRefresher(List<Pipeline> list, TabPipelines tabPipelines) {
        super(0);
        this.tabPipelines = tabPipelines;
        this.$pipelines = list;
    }

    public final List<Pipeline> $pipelines;

    @Override
    public final Object invoke() {
        TabPipelines tabPipelines = this.tabPipelines;
        // Fails with NullPointerException here if no TabPipelines was given.
        tabPipelines.getClass();
        // The index routine with 0 is handed to BuildersKt.launch before the title request below is sent.
        UpdateActiveIndexRoutine updateActiveIndexRoutine = new UpdateActiveIndexRoutine(tabPipelines, 0, false, null);
        kotlinx.coroutines.BuildersKt.launch(
                tabPipelines.scope,
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                updateActiveIndexRoutine);
        // getOrNull yields null for an empty list, so an empty list still launches the index
        // update but sends no title request.
        Pipeline pipeline = kotlin.collections.CollectionsKt.getOrNull(this.$pipelines, 0);
        if (pipeline != null) {
            tabPipelines.sendTitleRequest(pipeline, false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
