package tordelor.auth;

import app.content.ConnectivityMessageViewModelBinder;

import k9.a_2;
import l9.m_2;

/**
 * Shared zero-arity instance; c() returns a fresh binder on every call made.
 */
public final class ObjectFactory17 extends m_2 implements a_2 {
  public static final ObjectFactory17 INSTANCE = new ObjectFactory17(0);

  public ObjectFactory17(int arity) {
    super(arity);
  }

  @Override
  public final Object c() {
    return new ConnectivityMessageViewModelBinder();
  }
}
