package tordelor.auth;

import app.content.binding.WebViewBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class WebViewBinderFactory extends Lambda implements Function0 {
  public static final WebViewBinderFactory INSTANCE = new WebViewBinderFactory(0);

  public WebViewBinderFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new WebViewBinder();
  }
}
