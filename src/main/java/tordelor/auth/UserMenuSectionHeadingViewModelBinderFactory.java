/*
 * Lets code that takes a Kotlin Function0 supplier create UserMenuSectionHeadingViewModelBinder
 * objects on demand through one singleton.
 */
package tordelor.auth;

import usermenu.UserMenuSectionHeadingViewModelBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a fresh binder on every call made.
 */
public final class UserMenuSectionHeadingViewModelBinderFactory extends Lambda implements Function0 {
  public static final UserMenuSectionHeadingViewModelBinderFactory INSTANCE = new UserMenuSectionHeadingViewModelBinderFactory(0);

  public UserMenuSectionHeadingViewModelBinderFactory(int arity) {
    // Arity 0 matches Function0's no-argument invoke().
    super(arity);
  }

  @Override
  public final Object invoke() {
    // A new binder per call, so two heading rows never share one binder object.
    return new UserMenuSectionHeadingViewModelBinder();
  }
}
