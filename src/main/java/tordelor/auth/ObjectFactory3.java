package tordelor.auth;

import app.content.binding.WebViewBinder;

import k9.a_2;
import l9.m_2;

/**
 * Shared zero-arity instance; c() returns a new binder on every call.
 */
public final class ObjectFactory3 extends m_2 implements a_2 {
  public static final ObjectFactory3 INSTANCE = new ObjectFactory3(0);

  public ObjectFactory3(int arity) {
    super(arity);
  }

  @Override
  public final Object c() {
    return new WebViewBinder();
  }
}
