/*
 * Suspend lambda that exposes each emitted TabRequestInterceptor to the page's JavaScript. create
 * stores the emitted interceptor in a new instance. invokeSuspend registers it on the web view
 * under the global name "interception".
 */
package app.content.binding;

import android.webkit.WebView;

import app.databinding.WebRefreshBinding;
import web.TabRequestInterceptor;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
   c = "welbemex.tordelor.content.viewmodel.WebViewViewModelBinder$bind$6",
   f = "WebViewViewModelBinder.kt",
   l = {},
   m = "invokeSuspend"
)
public final class WebViewInterceptionInjector extends SuspendLambda implements Function2<Object, Object, Object> {
  // The emitted interceptor for one run, set by create. The interceptor must not be null.
  public Object value;
  public final WebRefreshBinding binding;

  public WebViewInterceptionInjector(WebRefreshBinding binding, Continuation<? super WebViewInterceptionInjector> continuation) {
    super(2, (Continuation) continuation);
    this.binding = binding;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    WebViewInterceptionInjector injector = new WebViewInterceptionInjector(this.binding, (Continuation) completion);
    injector.value = value;
    return (Continuation) injector;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    // The cast lets null through, but the check in invokeSuspend then rejects it.
    return ((WebViewInterceptionInjector) (Object) this.create((TabRequestInterceptor) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    TabRequestInterceptor injection = (TabRequestInterceptor) this.value;
    WebView webView = this.binding.webView;
    Intrinsics.checkNotNullExpressionValue(webView, "webView");
    // A null interceptor throws NullPointerException here, before anything is registered.
    Intrinsics.checkNotNull(injection);
    // Page scripts reach the object as window.interception. The web view exposes a newly added
    // interface from the next page load, not in the page already shown.
    webView.addJavascriptInterface(injection, "interception");
    return Unit.INSTANCE;
  }
}
