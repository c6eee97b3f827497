package tordelor.auth;

import bottomnavigation.BottomNavigationBinder;

import k9.a_2;
import l9.m_2;

/**
 * Shared zero-arity instance; c() returns a new binder on every call.
 */
public final class ObjectFactory4 extends m_2 implements a_2 {
  public static final ObjectFactory4 INSTANCE = new ObjectFactory4(0);

  public ObjectFactory4(int arity) {
    super(arity);
  }

  @Override
  public final Object c() {
    return new BottomNavigationBinder();
  }
}
