/*
 * Maps a PipelineState to its pipeline list through one shared stateless instance that takes a
 * single argument.
 */
package app.content;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PipelinesSelector extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final PipelinesSelector INSTANCE = new PipelinesSelector(1);

    public PipelinesSelector(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        PipelineState pipelineState = (PipelineState) obj;
        Intrinsics.checkNotNullParameter(pipelineState, "it");
        // Returns the state's own list, not a copy.
        return pipelineState.pipelines;
    }
}
