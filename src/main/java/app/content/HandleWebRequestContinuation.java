/*
 * Keeps ContentRequestRunner.handleWebRequest's state across its two suspension points: the
 * runner, content stack, web content, pipeline, the three callback functions, the content request,
 * the last result and a label. invokeSuspend stores the resumed result, sets the top bit of
 * labelBits and calls handleWebRequest again.
 */
package app.content;

import app.content.binding.WebContentViewModel;
import pipeline.Pipeline;
import content.stack.ContentStack;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.content.ContentRequestRunner", f = "ContentRequestRunner.kt", l = {113, 114}, m = "handleWebRequest")
public final class HandleWebRequestContinuation extends ContinuationImpl {
   public ContentRequestRunner runner;
   public ContentStack stack;
   public WebContentViewModel webContent;
   public Pipeline pipeline;
   public Function1 isActivePipeline;
   public Function0 fullScreenContainerProvider;
   public Function2 updateToolbar;
   public ContentRequest contentRequest;
   public Object result;
   public int labelBits;

   public final ContentRequestRunner outer;

   public HandleWebRequestContinuation(ContentRequestRunner outer, Continuation<? super HandleWebRequestContinuation> completion) {
      super((Continuation) completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      // Every argument but this continuation is null, so the values above are all handleWebRequest
      // has to continue from.
      return this.outer.handleWebRequest(null, null, null, null, null, null, this);
   }
}
