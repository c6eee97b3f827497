package tordelor.auth;

import app.content.binding.InternalBrowserControlBinder;

import k9.a_2;
import l9.m_2;

/**
 * Shared zero-arity instance; c() returns a fresh binder on every call made.
 */
public final class ObjectFactory5 extends m_2 implements a_2 {
  public static final ObjectFactory5 INSTANCE = new ObjectFactory5(0);

  public ObjectFactory5(int arity) {
    super(arity);
  }

  @Override
  public final Object c() {
    return new InternalBrowserControlBinder();
  }
}
