package tordelor.auth;

import bottomnavigation.BottomNavigationBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class BottomNavigationBinderFactory extends Lambda implements Function0 {
  public static final BottomNavigationBinderFactory INSTANCE = new BottomNavigationBinderFactory(0);

  public BottomNavigationBinderFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new BottomNavigationBinder();
  }
}
