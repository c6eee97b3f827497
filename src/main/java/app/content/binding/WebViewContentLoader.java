/*
 * Suspend lambda that loads cached page content into the web view. create stores each emitted
 * OptionalValue in a new instance. invokeSuspend unwraps it to a CachedPageUpdate and loads that
 * update's intercepted content with loadDataWithBaseURL.
 */
package app.content.binding;

import android.webkit.WebView;

import app.cache.InterceptedContent;
import app.cache.CachedPageUpdate;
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
   c = "welbemex.tordelor.content.viewmodel.WebViewViewModelBinder$bind$7",
   f = "WebViewViewModelBinder.kt",
   l = {},
   m = "invokeSuspend"
)
public final class WebViewContentLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  // The emitted optional for one run, set by create.
  public Object value;
  public final WebRefreshBinding binding;

  public WebViewContentLoader(WebRefreshBinding binding, Continuation<? super WebViewContentLoader> continuation) {
    super(2, (Continuation) continuation);
    this.binding = binding;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    WebViewContentLoader loader = new WebViewContentLoader(this.binding, (Continuation) completion);
    loader.value = value;
    return (Continuation) loader;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    // The cast accepts null, so an absent emission still runs and does nothing.
    return ((WebViewContentLoader) (Object) this.create((OptionalValue) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    OptionalValue it = (OptionalValue) this.value;
    WebView webView = this.binding.webView;
    Intrinsics.checkNotNullExpressionValue(webView, "webView");
    // There are three levels of absence, and each ends the run without touching the page: no
    // optional, an empty optional, and an update with no content.
    if (it != null) {
      CachedPageUpdate intercepted = (CachedPageUpdate) it.get();
      if (intercepted != null) {
        InterceptedContent content = intercepted.content;
        if (content != null) {
          String baseUrl = content.baseUrl;
          // baseUrl is used both to resolve relative links and as the history entry. A null
          // mimeType or encoding is passed through unchanged.
          webView.loadDataWithBaseURL(baseUrl, content.data, content.mimeType, content.encoding, baseUrl);
        }
      }
    }

    return Unit.INSTANCE;
  }
}
