package app.content;

import pipeline.Pipeline;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tests whether a pipeline is the one the current pipeline state points at.
 */
public final class IsActivePipelineReference extends FunctionReferenceImpl implements Function1 {
   public IsActivePipelineReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object p0) {
      Pipeline pipeline = (Pipeline) p0;
      Intrinsics.checkNotNullParameter(pipeline, "p0");
      // The pipeline is checked non-null first, so a null from the current state compares unequal and
      // gives false.
      return Intrinsics.areEqual(
         TabPipelines.activePipeline(((PipelineViewModel) this.receiver).pipelineStateFlow.getValue()),
         pipeline
      );
   }
}
