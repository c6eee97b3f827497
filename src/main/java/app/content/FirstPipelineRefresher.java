package app.content;

import java.util.List;
import pipeline.Pipeline;

public final class FirstPipelineRefresher extends l9.m_2 implements k9.a_2 {
    public final Multi this$0;

    public FirstPipelineRefresher(List<Pipeline> list, Multi multi) {
        super(0);
        this.this$0 = multi;
        this.$pipelines = list;
    }

    public final List<Pipeline> $pipelines;

    @Override
    public final Object c() {
        Multi multi = this.this$0;
        multi.getClass();
        // The index routine with 0 is handed to s1_2.b before the title request below is sent.
        UpdateActiveIndexRoutine updateActiveIndexRoutine = new UpdateActiveIndexRoutine(multi, 0, false, null);
        t9.s1_2.b(
                multi.scope,
                null,
                null,
                updateActiveIndexRoutine,
                3);
        // When this gives null for index 0, no title request is sent.
        Pipeline pipeline = (Pipeline) b9.n_2.g0(this.$pipelines, 0);
        if (pipeline != null) {
            Multi.sendTitleRequest(pipeline, false);
        }
        return a9.m_2.a;
    }
}
