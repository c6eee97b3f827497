/*
 * Suspend lambda that scrolls the web view back to the top when the scroll-to-top flow emits a
 * non-empty OptionalValue. create stores each emission in a new instance. invokeSuspend sets the
 * vertical scroll to zero.
 */
package app.content.binding;

import android.view.View;

import app.databinding.WebRefreshBinding;
import app.util.OptionalValue;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
   c = "welbemex.tordelor.content.viewmodel.WebViewViewModelBinder$bind$9",
   f = "WebViewViewModelBinder.kt",
   l = {},
   m = "invokeSuspend"
)
public final class WebViewScrollResetBinder extends SuspendLambda implements Function2<Object, Object, Object> {
  // The emitted optional for one run, set by create.
  public Object value;
  public final WebRefreshBinding binding;

  public WebViewScrollResetBinder(WebRefreshBinding binding, Continuation<? super WebViewScrollResetBinder> continuation) {
    super(2, (Continuation) continuation);
    this.binding = binding;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    WebViewScrollResetBinder binder = new WebViewScrollResetBinder(this.binding, (Continuation) completion);
    binder.value = value;
    return (Continuation) binder;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((WebViewScrollResetBinder) (Object) this.create((OptionalValue) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    OptionalValue it = (OptionalValue) this.value;
    View webView = this.binding.webView;
    Intrinsics.checkNotNullExpressionValue(webView, "webView");
    // The cast means the optional must hold Unit. Only a present value triggers the reset, so a
    // null or empty emission leaves the scroll position where it is.
    if (it != null && (Unit) it.get() != null) {
      webView.setScrollY(0);
    }

    return Unit.INSTANCE;
  }
}
