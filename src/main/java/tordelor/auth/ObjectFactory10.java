package tordelor.auth;

import app.content.binding.NavigationMenuBinder2;

import k9.a_2;
import l9.m_2;

/**
 * Shared zero-arity instance; c() returns a fresh binder on every call made.
 */
public final class ObjectFactory10 extends m_2 implements a_2 {
  public static final ObjectFactory10 INSTANCE = new ObjectFactory10(0);

  public ObjectFactory10(int arity) {
    super(arity);
  }

  @Override
  public final Object c() {
    return new NavigationMenuBinder2();
  }
}
