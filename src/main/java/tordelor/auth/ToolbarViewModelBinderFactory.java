package tordelor.auth;

import toolbar.ToolbarViewModelBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class ToolbarViewModelBinderFactory extends Lambda implements Function0 {
  public static final ToolbarViewModelBinderFactory INSTANCE = new ToolbarViewModelBinderFactory(0);

  public ToolbarViewModelBinderFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new ToolbarViewModelBinder();
  }
}
