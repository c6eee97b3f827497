/*
 * Picks the web content LiveData for a view model. INSTANCE is one shared, stateless function.
 * invoke casts its argument to ViewModel, so any other type throws ClassCastException.
 */
package app.content;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.ViewModel;
import app.content.binding.ContentViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WebContentSelector extends Lambda implements Function1 {
   public static final WebContentSelector INSTANCE = new WebContentSelector(1);

   public WebContentSelector(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object owner) {
      // Each call for a view model that is not a ContentViewModel builds a new LiveData with a
      // 5000 ms timeout, so two such calls never share one object.
      ViewModel viewModel = (ViewModel) owner;
      // A ContentViewModel yields its own webContent; any other view model gets a fresh
      // LiveData that never emits.
      return (viewModel instanceof ContentViewModel)
               ? ((ContentViewModel) viewModel).webContent
               : CoroutineLiveDataKt.liveData(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, 5000L,
                  new EmptyWebContentBlock(
                     2,
                     null
                  )
               );
   }
}
