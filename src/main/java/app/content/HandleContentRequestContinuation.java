/*
 * Holds the suspended state of PipelineViewModel.handleContentRequest between its suspension
 * points: the view model, pending request, replace value, web content, last result and label.
 * invokeSuspend records the resumed result, sets the top bit of labelBits and calls
 * handleContentRequest again with this object.
 */
package app.content;

import app.content.binding.WebContentViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "welbemex.tordelor.content.Multi2", f = "Multi2.kt", l = {201, 205}, m = "handleContentRequest")
public final class HandleContentRequestContinuation extends ContinuationImpl {
   public PipelineViewModel viewModel;
   public PipelineViewModel.PendingRequest contentRequest;
   public Object replace;
   public WebContentViewModel webContent;
   public Object result;
   public int labelBits;

   public final PipelineViewModel outer;

   public HandleContentRequestContinuation(PipelineViewModel outer, Continuation<? super HandleContentRequestContinuation> completion) {
      super((Continuation) completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR with Integer.MIN_VALUE sets only the sign bit, so the lower bits of labelBits stay
      // unchanged.
      this.labelBits |= Integer.MIN_VALUE;
      // Every argument but the continuation is null, so anything needed on resumption can come
      // only from this object's fields and outer.
      return PipelineViewModel.handleContentRequest(this.outer, null, null, this);
   }
}
