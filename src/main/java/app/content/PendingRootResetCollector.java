/*
 * Clears the initializer's pending root URL whenever an auth result arrives. The result is never
 * read: create drops it, and invokeSuspend only sets pendingRootUrl to null. Any auth result,
 * login or logout alike, therefore discards a waiting root URL.
 */
package app.content;

import app.api.sequence.AuthResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$2", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class PendingRootResetCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ContentInitializer initializer;

   public PendingRootResetCollector(ContentInitializer initializer, Continuation<? super PendingRootResetCollector> continuation) {
      super(2, (Continuation) continuation);
      this.initializer = initializer;
   }

   @Override
   public final Continuation create(final Object object, final Continuation<?> completion) {
      return new PendingRootResetCollector(initializer, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object object, Object p2) {
      return ((PendingRootResetCollector) this.create(((AuthResult) object), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      ResultKt.throwOnFailure(object);
      // Repeated results do no more than this: once the field is null, setting it again changes
      // nothing.
      initializer.pendingRootUrl = null;
      return Unit.INSTANCE;
   }
}
