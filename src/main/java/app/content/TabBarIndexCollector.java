/*
 * Mirrors each pipeline state's active index into the tab bar. create copies the emitted state
 * into a fresh instance. invokeSuspend reads activePipelineIndex and launches a TabBarIndexSetter
 * on the main dispatcher in the initializer's scope, so this collector returns at once while the
 * update runs on the main thread.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$13", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class TabBarIndexCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final ContentInitializer initializer;

   public TabBarIndexCollector(ContentInitializer initializer, Continuation<? super TabBarIndexCollector> continuation) {
      super(2, (Continuation) continuation);
      this.initializer = initializer;
   }

   @Override
   public final Continuation create(final Object value, final Continuation<?> completion) {
      TabBarIndexCollector collector = new TabBarIndexCollector(initializer, (Continuation) completion);
      collector.value = value;
      return collector;
   }

   @Override
   public final Object invoke(final Object object, final Object object2) {
      return ((TabBarIndexCollector) this.create(((PipelineState) object), (Continuation<?>) object2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object v) {
      ResultKt.throwOnFailure(v);
      // The index is read now and passed to the setter by value, so a later state cannot change
      // the number that this launch writes.
      int index = ((PipelineState) value).activePipelineIndex;
      ContentInitializer initializer = this.initializer;
      CoroutineScope coroutineScope = initializer.coroutineScope;
      // launch does not wait, so the tab bar can still show the old index when this method
      // returns.
      BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new TabBarIndexSetter(initializer, index, null));
      return Unit.INSTANCE;
   }

}
