package tordelor.auth;

import app.content.binding.SearchViewBinder;

import k9.a_2;
import l9.m_2;

/**
 * Shared zero-arity instance; c() returns a new binder on every call.
 */
public final class ObjectFactory7 extends m_2 implements a_2 {
  public static final ObjectFactory7 INSTANCE = new ObjectFactory7(0);

  public ObjectFactory7(int arity) {
    super(arity);
  }

  @Override
  public final Object c() {
    return new SearchViewBinder();
  }
}
