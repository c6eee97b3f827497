/*
 * Writes a fixed index into the tab bar's selectedTab value. create ignores the coroutine scope it
 * receives and copies only the initializer and the index, so every run of one setter writes the
 * same number. invokeSuspend does the write and returns without suspending.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Applies one captured index to the tab bar's selectedIndex. It runs on the main dispatcher when
 * TabBarIndexCollector launches it.
 */
@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$13$1", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class TabBarIndexSetter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ContentInitializer initializer;
   public final int index;

   public TabBarIndexSetter(ContentInitializer initializer, int index, Continuation<? super TabBarIndexSetter> continuation) {
      super(2, (Continuation) continuation);
      this.initializer = initializer;
      this.index = index;
   }

   @Override
   public final Continuation create(final Object object, final Continuation<?> completion) {
      return new TabBarIndexSetter(initializer, index, (Continuation) completion);
   }

   @Override
   public final Object invoke(final Object object, final Object object2) {
      return ((TabBarIndexSetter) this.create(((CoroutineScope) object), (Continuation<?>) object2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object v) {
      ResultKt.throwOnFailure(v);
      // With index 2, selectedTab becomes 2. The index is not checked against the number of tabs
      // here.
      initializer.tabBar.selectedTab.setValue(new Integer(index));
      return Unit.INSTANCE;
   }

}
