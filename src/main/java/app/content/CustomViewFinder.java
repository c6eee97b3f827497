/*
 * Looks up the custom-view container in the activity held by the receiver's lifecycle monitor, and
 * returns null when there is no activity.
 */
package app.content;

import android.view.ViewGroup;
import au.edu.uow.myuow.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CustomViewFinder extends FunctionReferenceImpl implements Function0 {
   public CustomViewFinder(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }

   @Override
   public final Object invoke() {
      // The bound receiver must be a PipelineViewModel, or the cast throws ClassCastException.
      androidx.appcompat.app.AppCompatActivity activity = ((PipelineViewModel) this.receiver).lifecycleMonitor.getActivity();
      ViewGroup customView;
      if (activity == null) {
         customView = null;
      } else {
         // findViewById also returns null when the current layout has no view with this id.
         customView = activity.findViewById(R.id.screen_view_model_custom_view);
      }

      return customView;
   }
}
