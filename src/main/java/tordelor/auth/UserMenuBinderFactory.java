package tordelor.auth;

import app.content.binding.SectionHeaderBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class UserMenuBinderFactory extends Lambda implements Function0 {
  public static final UserMenuBinderFactory INSTANCE = new UserMenuBinderFactory(0);

  public UserMenuBinderFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new SectionHeaderBinder();
  }
}
