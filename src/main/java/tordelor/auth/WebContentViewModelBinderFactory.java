package tordelor.auth;

import app.content.binding.WebContentViewModelBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class WebContentViewModelBinderFactory extends Lambda implements Function0 {
  public static final WebContentViewModelBinderFactory INSTANCE = new WebContentViewModelBinderFactory(0);

  public WebContentViewModelBinderFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new WebContentViewModelBinder();
  }
}
