/*
 * Immutable pair of an ordered pipeline list and the index of the active pipeline, used as the
 * unit of pipeline state that the selectors and coroutines in this package read.
 */
package app.content;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import pipeline.Pipeline;

public final class PipelineState {
    public final int activePipelineIndex;
    public final List<Pipeline> pipelines;

    public PipelineState(List<Pipeline> pipelines, int activePipelineIndex) {
        Intrinsics.checkNotNullParameter(pipelines, "pipelines");
        this.pipelines = pipelines;
        this.activePipelineIndex = activePipelineIndex;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PipelineState)) {
            return false;
        }
        PipelineState pipelineState = (PipelineState) other;
        // Lists are compared with their own equals, so two states are equal when they hold equal
        // pipelines in the same order and have the same index.
        return Intrinsics.areEqual(this.pipelines, pipelineState.pipelines)
                && this.activePipelineIndex == pipelineState.activePipelineIndex;
    }

    public final int hashCode() {
        return Integer.hashCode(this.activePipelineIndex) + (this.pipelines.hashCode() * 31);
    }

    public final String toString() {
        return "PipelineState(pipelines="
                + this.pipelines
                + ", activePipelineIndex="
                + this.activePipelineIndex
                + ")";
    }
}
