package tordelor.auth;

import app.content.binding.InternalBrowserControlBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a fresh binder on every call made.
 */
public final class InternalBrowserControlBinderFactory extends Lambda implements Function0 {
  public static final InternalBrowserControlBinderFactory INSTANCE = new InternalBrowserControlBinderFactory(0);

  public InternalBrowserControlBinderFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new InternalBrowserControlBinder();
  }
}
