package tordelor.auth;

import usermenu.CloseUserMenuViewModelBinder;

import k9.a_2;
import l9.m_2;

/**
 * Shared zero-arity instance; c() returns a fresh binder on every call made.
 */
public final class ObjectFactory14 extends m_2 implements a_2 {
  public static final ObjectFactory14 INSTANCE = new ObjectFactory14(0);

  public ObjectFactory14(int arity) {
    super(arity);
  }

  @Override
  public final Object c() {
    return new CloseUserMenuViewModelBinder();
  }
}
