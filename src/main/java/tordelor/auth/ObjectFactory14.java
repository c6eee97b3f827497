package tordelor.auth;

import usermenu.CloseUserMenuViewModelBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a fresh binder on every call made.
 */
public final class ObjectFactory14 extends Lambda implements Function0 {
  public static final ObjectFactory14 INSTANCE = new ObjectFactory14(0);

  public ObjectFactory14(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new CloseUserMenuViewModelBinder();
  }
}
