package tordelor.auth;

import app.content.binding.MenuFooterViewModelBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() builds a new MenuFooterViewModelBinder each call.
 */
public final class ObjectFactory0 extends Lambda implements Function0 {
  public static final ObjectFactory0 INSTANCE = new ObjectFactory0(0);

  public ObjectFactory0(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new MenuFooterViewModelBinder();
  }
}
