package tordelor.auth;

import plugin.FullscreenPluginViewModelBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a fresh binder on every call made.
 */
public final class FullscreenPluginViewModelBinderFactory extends Lambda implements Function0 {
  public static final FullscreenPluginViewModelBinderFactory INSTANCE = new FullscreenPluginViewModelBinderFactory(0);

  public FullscreenPluginViewModelBinderFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new FullscreenPluginViewModelBinder();
  }
}
