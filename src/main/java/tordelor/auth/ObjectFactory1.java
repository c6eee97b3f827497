package tordelor.auth;

import app.content.binding.UserMenuBinder;

import k9.a_2;
import l9.m_2;

/**
 * Shared zero-arity instance; c() returns a new binder on every call.
 */
public final class ObjectFactory1 extends m_2 implements a_2 {
  public static final ObjectFactory1 INSTANCE = new ObjectFactory1(0);

  public ObjectFactory1(int arity) {
    super(arity);
  }

  @Override
  public final Object c() {
    return new UserMenuBinder();
  }
}
