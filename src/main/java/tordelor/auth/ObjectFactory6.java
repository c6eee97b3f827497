package tordelor.auth;

import app.content.binding.NavigationMenuBinder;

import k9.a_2;
import l9.m_2;

/**
 * Shared zero-arity instance; c() returns a new binder on every call.
 */
public final class ObjectFactory6 extends m_2 implements a_2 {
  public static final ObjectFactory6 INSTANCE = new ObjectFactory6(0);

  public ObjectFactory6(int arity) {
    super(arity);
  }

  @Override
  public final Object c() {
    return new NavigationMenuBinder();
  }
}
