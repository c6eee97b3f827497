package tordelor.auth;

import plugin.FullscreenPluginViewModelBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a fresh binder on every call made.
 */
public final class ObjectFactory15 extends Lambda implements Function0 {
  public static final ObjectFactory15 INSTANCE = new ObjectFactory15(0);

  public ObjectFactory15(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new FullscreenPluginViewModelBinder();
  }
}
