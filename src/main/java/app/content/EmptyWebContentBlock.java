/*
 * Supplies a liveData block that emits nothing. invokeSuspend returns Unit at once, so a LiveData
 * built from it never gets a value.
 */
package app.content;

import androidx.lifecycle.LiveDataScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.content.Multi2$currentWebContent$1$1", f = "Multi2.kt", l = {}, m = "invokeSuspend")
public final class EmptyWebContentBlock extends SuspendLambda implements Function2<Object, Object, Object> {
   public EmptyWebContentBlock(int arity, Continuation completion) {
      super(arity, completion);
   }

   // Not meant to be called; always throws.
   public EmptyWebContentBlock() {
      super(0, null);
      throw null;
   }

   @Override
   public final Continuation create(Object value, Continuation<?> completion) {
      // The incoming scope value is dropped, because the block never uses its scope. Arity 2
      // matches invoke's scope and continuation.
      return new EmptyWebContentBlock(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The first argument must be a LiveDataScope, or the cast throws ClassCastException.
      return ((EmptyWebContentBlock) this.create((LiveDataScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }
}
