package tordelor.auth;

import usermenu.UserMenuViewModelBinder;

import k9.a_2;
import l9.m_2;

/**
 * Shared zero-arity instance; c() returns a new binder on every call.
 */
public final class ObjectFactory11 extends m_2 implements a_2 {
  public static final ObjectFactory11 INSTANCE = new ObjectFactory11(0);

  public ObjectFactory11(int arity) {
    super(arity);
  }

  @Override
  public final Object c() {
    return new UserMenuViewModelBinder();
  }
}
