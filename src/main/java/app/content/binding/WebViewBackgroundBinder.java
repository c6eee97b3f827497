/*
 * Suspend lambda that keeps the web view's background in step with the site theme flow. create
 * stores each emitted SiteTheme in a new instance. invokeSuspend applies that theme's background
 * colour, or clears the background when there is none.
 */
package app.content.binding;

import android.view.View;

import app.databinding.WebRefreshBinding;
import app.theme.SiteTheme;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
   c = "welbemex.tordelor.content.viewmodel.WebViewViewModelBinder$bind$8",
   f = "WebViewViewModelBinder.kt",
   l = {},
   m = "invokeSuspend"
)
public final class WebViewBackgroundBinder extends SuspendLambda implements Function2<Object, Object, Object> {
  // The theme for one run, set by create. It may be null.
  public Object theme;
  public final WebRefreshBinding binding;

  public WebViewBackgroundBinder(WebRefreshBinding binding, Continuation<? super WebViewBackgroundBinder> continuation) {
    super(2, (Continuation) continuation);
    this.binding = binding;
  }

  @Override
  public final Continuation<Unit> create(Object theme, Continuation<?> completion) {
    WebViewBackgroundBinder binder = new WebViewBackgroundBinder(this.binding, (Continuation) completion);
    binder.theme = theme;
    return (Continuation) binder;
  }

  @Override
  public final Object invoke(Object theme, Object completion) {
    return ((WebViewBackgroundBinder) (Object) this.create((SiteTheme) theme, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    SiteTheme theme = (SiteTheme) this.theme;
    View webView = this.binding.webView;
    Intrinsics.checkNotNullExpressionValue(webView, "webView");
    // Two cases collapse into one null here: a missing theme, and a theme without a background
    // colour. Both lead to the clearing branch below.
    Integer backgroundColor;
    if (theme != null) {
      backgroundColor = theme.backgroundColor;
    } else {
      backgroundColor = null;
    }

    if (backgroundColor != null) {
      // The Integer is unboxed to an int colour. For example, a theme colour of 0xFF000000 paints
      // the view opaque black.
      webView.setBackgroundColor(backgroundColor);
    } else {
      // Passing null removes any background drawable instead of painting a colour.
      webView.setBackground(null);
    }

    return Unit.INSTANCE;
  }
}
