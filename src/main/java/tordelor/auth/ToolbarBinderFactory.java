package tordelor.auth;

import app.content.binding.ScreenViewModelBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class ToolbarBinderFactory extends Lambda implements Function0 {
  public static final ToolbarBinderFactory INSTANCE = new ToolbarBinderFactory(0);

  public ToolbarBinderFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new ScreenViewModelBinder();
  }
}
