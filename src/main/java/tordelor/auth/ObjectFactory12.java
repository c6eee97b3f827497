package tordelor.auth;

import usermenu.UserMenuSectionHeadingViewModelBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a fresh binder on every call made.
 */
public final class ObjectFactory12 extends Lambda implements Function0 {
  public static final ObjectFactory12 INSTANCE = new ObjectFactory12(0);

  public ObjectFactory12(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new UserMenuSectionHeadingViewModelBinder();
  }
}
