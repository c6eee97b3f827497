package tordelor.auth;

import app.content.binding.ToolbarBinder;

import k9.a_2;
import l9.m_2;

/**
 * Shared zero-arity instance; c() returns a new binder on every call.
 */
public final class ObjectFactory16 extends m_2 implements a_2 {
  public static final ObjectFactory16 INSTANCE = new ObjectFactory16(0);

  public ObjectFactory16(int arity) {
    super(arity);
  }

  @Override
  public final Object c() {
    return new ToolbarBinder();
  }
}
