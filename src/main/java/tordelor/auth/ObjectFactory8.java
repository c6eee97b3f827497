package tordelor.auth;

import app.content.binding.ContentViewBinder;

import k9.a_2;
import l9.m_2;

/**
 * Shared zero-arity instance; c() returns a new binder on every call.
 */
public final class ObjectFactory8 extends m_2 implements a_2 {
  public static final ObjectFactory8 INSTANCE = new ObjectFactory8(0);

  public ObjectFactory8(int arity) {
    super(arity);
  }

  @Override
  public final Object c() {
    return new ContentViewBinder();
  }
}
