package tordelor.auth;

import usermenu.CloseUserMenuViewModelBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a fresh binder on every call made.
 */
public final class CloseUserMenuViewModelBinderFactory extends Lambda implements Function0 {
  public static final CloseUserMenuViewModelBinderFactory INSTANCE = new CloseUserMenuViewModelBinderFactory(0);

  public CloseUserMenuViewModelBinderFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new CloseUserMenuViewModelBinder();
  }
}
