package tordelor.auth;

import bottomnavigation.BottomNavigationBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class ObjectFactory4 extends Lambda implements Function0 {
  public static final ObjectFactory4 INSTANCE = new ObjectFactory4(0);

  public ObjectFactory4(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new BottomNavigationBinder();
  }
}
