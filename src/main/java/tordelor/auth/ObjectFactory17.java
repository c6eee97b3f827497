package tordelor.auth;

import app.content.ConnectivityMessageViewModelBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a fresh binder on every call made.
 */
public final class ObjectFactory17 extends Lambda implements Function0 {
  public static final ObjectFactory17 INSTANCE = new ObjectFactory17(0);

  public ObjectFactory17(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new ConnectivityMessageViewModelBinder();
  }
}
