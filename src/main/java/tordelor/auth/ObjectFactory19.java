package tordelor.auth;

import toolbar.ToolbarViewModelBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class ObjectFactory19 extends Lambda implements Function0 {
  public static final ObjectFactory19 INSTANCE = new ObjectFactory19(0);

  public ObjectFactory19(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new ToolbarViewModelBinder();
  }
}
