package tordelor.auth;

import app.content.ConnectivityMessageViewModelBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a fresh binder on every call made.
 */
public final class ConnectivityMessageViewModelBinderFactory extends Lambda implements Function0 {
  public static final ConnectivityMessageViewModelBinderFactory INSTANCE = new ConnectivityMessageViewModelBinderFactory(0);

  public ConnectivityMessageViewModelBinderFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new ConnectivityMessageViewModelBinder();
  }
}
