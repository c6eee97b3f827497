package tordelor.auth;

import plugin.FullscreenPluginViewModelBinder;

import k9.a_2;
import l9.m_2;

/**
 * Shared zero-arity instance; c() returns a fresh binder on every call made.
 */
public final class ObjectFactory15 extends m_2 implements a_2 {
  public static final ObjectFactory15 INSTANCE = new ObjectFactory15(0);

  public ObjectFactory15(int arity) {
    super(arity);
  }

  @Override
  public final Object c() {
    return new FullscreenPluginViewModelBinder();
  }
}
