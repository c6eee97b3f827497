package tordelor.auth;

import usermenu.UserMenuSectionLinkViewModelBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a fresh binder on every call made.
 */
public final class UserMenuSectionLinkViewModelBinderFactory extends Lambda implements Function0 {
  public static final UserMenuSectionLinkViewModelBinderFactory INSTANCE = new UserMenuSectionLinkViewModelBinderFactory(0);

  public UserMenuSectionLinkViewModelBinderFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new UserMenuSectionLinkViewModelBinder();
  }
}
