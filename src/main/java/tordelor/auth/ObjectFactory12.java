package tordelor.auth;

import usermenu.UserMenuSectionHeadingViewModelBinder;

import k9.a_2;
import l9.m_2;

/**
 * Shared zero-arity instance; c() returns a fresh binder on every call made.
 */
public final class ObjectFactory12 extends m_2 implements a_2 {
  public static final ObjectFactory12 INSTANCE = new ObjectFactory12(0);

  public ObjectFactory12(int arity) {
    super(arity);
  }

  @Override
  public final Object c() {
    return new UserMenuSectionHeadingViewModelBinder();
  }
}
