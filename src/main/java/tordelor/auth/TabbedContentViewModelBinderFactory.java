package tordelor.auth;

import app.content.binding.TabbedContentViewModelBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a fresh binder on every call made.
 */
public final class TabbedContentViewModelBinderFactory extends Lambda implements Function0 {
  public static final TabbedContentViewModelBinderFactory INSTANCE = new TabbedContentViewModelBinderFactory(0);

  public TabbedContentViewModelBinderFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new TabbedContentViewModelBinder();
  }
}
