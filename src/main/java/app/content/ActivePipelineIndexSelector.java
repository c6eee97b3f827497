/*
 * Maps a PipelineState to its active pipeline index, boxed as an Integer, through one shared
 * stateless instance that takes a single argument.
 */
package app.content;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActivePipelineIndexSelector extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final ActivePipelineIndexSelector INSTANCE = new ActivePipelineIndexSelector(1);

    public ActivePipelineIndexSelector(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        PipelineState pipelineState = (PipelineState) obj;
        // A null argument is rejected here, before the field is read.
        Intrinsics.checkNotNullParameter(pipelineState, "it");
        return Integer.valueOf(pipelineState.activePipelineIndex);
    }
}
