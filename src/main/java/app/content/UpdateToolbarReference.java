/*
 * Acts as a suspending function reference that sets the toolbar title, then updates the toolbar
 * from the active pipeline's content stack on the main dispatcher. It returns Unit early when
 * there is no toolbar, no active pipeline or no stack. The title is set before the last two
 * checks, so the title changes even when no stack is found.
 */
package app.content;

import pipeline.Pipeline;
import content.stack.ContentStack;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import toolbar.ToolbarViewModel;

public final class UpdateToolbarReference extends FunctionReferenceImpl implements Function2 {
   public UpdateToolbarReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      String title = (String) p0;
      Continuation continuation = (Continuation) p1;
      PipelineViewModel viewModel = (PipelineViewModel) this.receiver;
      ToolbarViewModel toolbar = viewModel.getToolbarViewModel();
      Object outcome;
      if (toolbar == null) {
         outcome = Unit.INSTANCE;
      } else {
         // The title is set on the caller's thread. Only the stack update below is moved to the
         // main dispatcher.
         toolbar.titleSource.setValue(title);
         Pipeline pipeline = TabPipelines.activePipeline(viewModel.pipelineStateFlow.getValue());
         if (pipeline == null) {
            outcome = Unit.INSTANCE;
         } else {
            ContentStack stack = pipeline.stack;
            if (stack == null) {
               outcome = Unit.INSTANCE;
            } else {
               // When withContext suspends, COROUTINE_SUSPENDED is handed back to the caller,
               // which is resumed later through the continuation. Otherwise the method finishes
               // with Unit.
               Object suspended = BuildersKt.withContext(Dispatchers.getMain(), new UpdateToolbarCoroutine(toolbar, stack, null), continuation);
               if (suspended == CoroutineSingletons.COROUTINE_SUSPENDED) {
                  return suspended;
               }

               outcome = Unit.INSTANCE;
            }
         }
      }

      return outcome;
   }
}
