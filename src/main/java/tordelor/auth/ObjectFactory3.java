package tordelor.auth;

import app.content.binding.WebViewBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class ObjectFactory3 extends Lambda implements Function0 {
  public static final ObjectFactory3 INSTANCE = new ObjectFactory3(0);

  public ObjectFactory3(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new WebViewBinder();
  }
}
