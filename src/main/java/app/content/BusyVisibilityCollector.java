/*
 * Shows or hides the binding's icon view for each Boolean emitted by the view model's online
 * state. create copies the emitted value into a fresh instance, and invokeSuspend applies it at
 * once: true gives VISIBLE and false gives GONE.
 */
package app.content;

import android.view.View;
import app.databinding.LinearImageTextBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.tordelor.content.ConnectivityMessageViewModelBinder$bind$2", f = "ConnectivityMessageViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BusyVisibilityCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   // The Boolean stored by create for this single run.
   public Object value;
   public final LinearImageTextBinding binding;

   public BusyVisibilityCollector(LinearImageTextBinding binding, Continuation<? super BusyVisibilityCollector> continuation) {
      super(2, (Continuation) continuation);
      this.binding = binding;
   }

   @Override
   public final Continuation create(final Object value, final Continuation<?> completion) {
      BusyVisibilityCollector collector = new BusyVisibilityCollector(binding, (Continuation) completion);
      collector.value = value;
      return collector;
   }

   @Override
   public final Object invoke(final Object object, final Object object2) {
      return ((BusyVisibilityCollector) this.create(((Boolean) object), (Continuation<?>) object2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object v) {
      ResultKt.throwOnFailure(v);
      Boolean isOnline = (Boolean) this.value;
      View busyBox = binding.iconView;
      Intrinsics.checkNotNullExpressionValue(busyBox, "busyBox");
      // A null emission throws here instead of being treated as false.
      Intrinsics.checkNotNull(isOnline);
      int visibility;
      if (isOnline) {
         visibility = View.VISIBLE;
      } else {
         // GONE rather than INVISIBLE, so the hidden view takes no layout space.
         visibility = View.GONE;
      }

      busyBox.setVisibility(visibility);
      return Unit.INSTANCE;
   }

}
