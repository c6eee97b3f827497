package tordelor.auth;

import app.content.binding.NavigationMenuBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class ObjectFactory6 extends Lambda implements Function0 {
  public static final ObjectFactory6 INSTANCE = new ObjectFactory6(0);

  public ObjectFactory6(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new NavigationMenuBinder();
  }
}
