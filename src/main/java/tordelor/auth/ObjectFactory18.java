package tordelor.auth;

import app.content.binding.SplashBinder;

import k9.a_2;
import l9.m_2;

/**
 * Shared zero-arity instance; c() returns a new binder on every call.
 */
public final class ObjectFactory18 extends m_2 implements a_2 {
  public static final ObjectFactory18 INSTANCE = new ObjectFactory18(0);

  public ObjectFactory18(int arity) {
    super(arity);
  }

  @Override
  public final Object c() {
    return new SplashBinder();
  }
}
