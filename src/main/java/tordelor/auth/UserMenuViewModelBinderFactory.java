package tordelor.auth;

import usermenu.UserMenuViewModelBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class UserMenuViewModelBinderFactory extends Lambda implements Function0 {
  public static final UserMenuViewModelBinderFactory INSTANCE = new UserMenuViewModelBinderFactory(0);

  public UserMenuViewModelBinderFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new UserMenuViewModelBinder();
  }
}
