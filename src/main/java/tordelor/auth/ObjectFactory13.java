package tordelor.auth;

import usermenu.UserMenuSectionLinkViewModelBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a fresh binder on every call made.
 */
public final class ObjectFactory13 extends Lambda implements Function0 {
  public static final ObjectFactory13 INSTANCE = new ObjectFactory13(0);

  public ObjectFactory13(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new UserMenuSectionLinkViewModelBinder();
  }
}
