package tordelor.auth;

import app.content.binding.MenuFooterViewModelBinder;

import k9.a_2;
import l9.m_2;

/**
 * Shared zero-arity instance; c() builds a new MenuFooterViewModelBinder each call.
 */
public final class ObjectFactory0 extends m_2 implements a_2 {
  public static final ObjectFactory0 INSTANCE = new ObjectFactory0(0);

  public ObjectFactory0(int arity) {
    super(arity);
  }

  @Override
  public final Object c() {
    return new MenuFooterViewModelBinder();
  }
}
