package tordelor.auth;

import app.content.binding.ContentListBinder;

import k9.a_2;
import l9.m_2;

/**
 * Shared zero-arity instance; c() returns a new binder on every call.
 */
public final class ObjectFactory9 extends m_2 implements a_2 {
  public static final ObjectFactory9 INSTANCE = new ObjectFactory9(0);

  public ObjectFactory9(int arity) {
    super(arity);
  }

  @Override
  public final Object c() {
    return new ContentListBinder();
  }
}
