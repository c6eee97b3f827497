package app.content;

import java.util.List;
import pipeline.Pipeline;

public final class FirstPipelineRefresher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Multi this$0;

    public FirstPipelineRefresher(List<Pipeline> list, Multi multi) {
        super(0);
        this.this$0 = multi;
        this.$pipelines = list;
    }

    public final List<Pipeline> $pipelines;

    @Override
    public final Object invoke() {
        Multi multi = this.this$0;
        multi.getClass();
        // The index routine with 0 is handed to BuildersKt.launch before the title request below is sent.
        UpdateActiveIndexRoutine updateActiveIndexRoutine = new UpdateActiveIndexRoutine(multi, 0, false, null);
        kotlinx.coroutines.BuildersKt.launch(
                multi.scope,
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                updateActiveIndexRoutine);
        // When this gives null for index 0, no title request is sent.
        Pipeline pipeline = (Pipeline) kotlin.collections.CollectionsKt.getOrNull(this.$pipelines, 0);
        if (pipeline != null) {
            multi.sendTitleRequest(pipeline, false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
