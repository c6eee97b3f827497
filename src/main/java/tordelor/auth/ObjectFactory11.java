package tordelor.auth;

import usermenu.UserMenuViewModelBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class ObjectFactory11 extends Lambda implements Function0 {
  public static final ObjectFactory11 INSTANCE = new ObjectFactory11(0);

  public ObjectFactory11(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new UserMenuViewModelBinder();
  }
}
