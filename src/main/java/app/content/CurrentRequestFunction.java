package app.content;

import pipeline.Pipeline;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tests whether a page is the one the current pipeline state points at.
 */
public final class CurrentRequestFunction extends FunctionReferenceImpl implements Function1 {
   public CurrentRequestFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object p0) {
      Pipeline page = (Pipeline) p0;
      Intrinsics.checkNotNullParameter(page, "p0");
      // The page is checked non-null first, so a null from the current state compares unequal and
      // gives false.
      return Intrinsics.areEqual(
         TabPipelines.activePipeline((PipelineState) ((PipelineViewModel) this.receiver).pipelineStateFlow.getValue()),
         page
      );
   }
}
