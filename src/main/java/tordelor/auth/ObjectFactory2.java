package tordelor.auth;

import app.content.binding.WebViewFragmentBinder;

import k9.a_2;
import l9.m_2;

/**
 * Shared zero-arity instance; c() returns a new binder on every call.
 */
public final class ObjectFactory2 extends m_2 implements a_2 {
  public static final ObjectFactory2 INSTANCE = new ObjectFactory2(0);

  public ObjectFactory2(int arity) {
    super(arity);
  }

  @Override
  public final Object c() {
    return new WebViewFragmentBinder();
  }
}
