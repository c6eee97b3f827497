package app.content;

import k9.Function1;
import l9.Intrinsics;

public final class PipelinesSelector extends l9.m_2 implements Function1 {
    /**
     * A shared instance that returns the pipeline list of a PipelineState. A null argument throws.
     */
    public static final PipelinesSelector INSTANCE = new PipelinesSelector(1);

    public PipelinesSelector(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        PipelineState pipelineState = (PipelineState) obj;
        Intrinsics.e(pipelineState, "it");
        return pipelineState.pipelines;
    }
}
