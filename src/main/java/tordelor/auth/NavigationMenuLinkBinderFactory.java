package tordelor.auth;

import app.content.binding.NavigationMenuLinkBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class NavigationMenuLinkBinderFactory extends Lambda implements Function0 {
  public static final NavigationMenuLinkBinderFactory INSTANCE = new NavigationMenuLinkBinderFactory(0);

  public NavigationMenuLinkBinderFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new NavigationMenuLinkBinder();
  }
}
