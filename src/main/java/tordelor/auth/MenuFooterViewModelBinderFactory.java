/*
 * Hands out MenuFooterViewModelBinder objects through a single Kotlin Function0 object, for code
 * that takes a binder supplier.
 */
package tordelor.auth;

import app.content.binding.MenuFooterViewModelBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() builds a new MenuFooterViewModelBinder each call.
 */
public final class MenuFooterViewModelBinderFactory extends Lambda implements Function0 {
  public static final MenuFooterViewModelBinderFactory INSTANCE = new MenuFooterViewModelBinderFactory(0);

  public MenuFooterViewModelBinderFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    // Nothing is cached: two calls give two distinct binders, so no binder state carries over
    // between bindings.
    return new MenuFooterViewModelBinder();
  }
}
