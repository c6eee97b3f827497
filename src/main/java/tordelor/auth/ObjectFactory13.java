package tordelor.auth;

import usermenu.UserMenuSectionLinkViewModelBinder;

import k9.a_2;
import l9.m_2;

/**
 * Shared zero-arity instance; c() returns a fresh binder on every call made.
 */
public final class ObjectFactory13 extends m_2 implements a_2 {
  public static final ObjectFactory13 INSTANCE = new ObjectFactory13(0);

  public ObjectFactory13(int arity) {
    super(arity);
  }

  @Override
  public final Object c() {
    return new UserMenuSectionLinkViewModelBinder();
  }
}
