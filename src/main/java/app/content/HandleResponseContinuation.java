/*
 * Keeps ContentRequestRunner.handleResponse's state across its suspension: a request source
 * function, the last result and a label. invokeSuspend stores the result, sets the top bit of
 * labelBits and calls handleResponse on the outer runner.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "welbemex.tordelor.content.ContentRequestRunner", f = "ContentRequestRunner.kt", l = 200, m = "handleResponse")
public final class HandleResponseContinuation extends ContinuationImpl {
   public Function0 requestSource;
   public Object result;
   public int labelBits;

   public final ContentRequestRunner outer;

   public HandleResponseContinuation(ContentRequestRunner outer, Continuation<? super HandleResponseContinuation> completion) {
      super((Continuation) completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      // The four null arguments leave this object as the only carrier of the saved state.
      return this.outer.handleResponse(null, null, null, null, this);
   }
}
