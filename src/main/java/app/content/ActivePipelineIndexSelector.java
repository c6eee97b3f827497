package app.content;

import k9.Function1;
import l9.Intrinsics;

public final class ActivePipelineIndexSelector extends l9.m_2 implements Function1 {
    /**
     * A shared instance that returns the active index of a PipelineState, boxed as an Integer. A
     * null argument throws.
     */
    public static final ActivePipelineIndexSelector INSTANCE = new ActivePipelineIndexSelector(1);

    public ActivePipelineIndexSelector(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        PipelineState pipelineState = (PipelineState) obj;
        Intrinsics.e(pipelineState, "it");
        return Integer.valueOf(pipelineState.activePipelineIndex);
    }
}
