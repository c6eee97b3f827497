package tordelor.auth;

import app.content.binding.NavigationMenuLinkBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class ObjectFactory9 extends Lambda implements Function0 {
  public static final ObjectFactory9 INSTANCE = new ObjectFactory9(0);

  public ObjectFactory9(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new NavigationMenuLinkBinder();
  }
}
