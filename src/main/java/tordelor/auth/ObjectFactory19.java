package tordelor.auth;

import toolbar.ToolbarViewModelBinder;

import k9.a_2;
import l9.m_2;

/**
 * Shared zero-arity instance; c() returns a new binder on every call.
 */
public final class ObjectFactory19 extends m_2 implements a_2 {
  public static final ObjectFactory19 INSTANCE = new ObjectFactory19(0);

  public ObjectFactory19(int arity) {
    super(arity);
  }

  @Override
  public final Object c() {
    return new ToolbarViewModelBinder();
  }
}
