package tordelor.auth;

import app.content.binding.ScreenViewModelBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class ScreenViewModelBinderFactory extends Lambda implements Function0 {
  public static final ScreenViewModelBinderFactory INSTANCE = new ScreenViewModelBinderFactory(0);

  public ScreenViewModelBinderFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new ScreenViewModelBinder();
  }
}
