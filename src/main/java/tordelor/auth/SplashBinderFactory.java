package tordelor.auth;

import app.content.binding.SplashBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class SplashBinderFactory extends Lambda implements Function0 {
  public static final SplashBinderFactory INSTANCE = new SplashBinderFactory(0);

  public SplashBinderFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new SplashBinder();
  }
}
