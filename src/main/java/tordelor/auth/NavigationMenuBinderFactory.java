package tordelor.auth;

import app.content.binding.NavigationMenuBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class NavigationMenuBinderFactory extends Lambda implements Function0 {
  public static final NavigationMenuBinderFactory INSTANCE = new NavigationMenuBinderFactory(0);

  public NavigationMenuBinderFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new NavigationMenuBinder();
  }
}
