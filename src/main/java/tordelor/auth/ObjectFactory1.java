package tordelor.auth;

import app.content.binding.SectionHeaderBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class ObjectFactory1 extends Lambda implements Function0 {
  public static final ObjectFactory1 INSTANCE = new ObjectFactory1(0);

  public ObjectFactory1(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new SectionHeaderBinder();
  }
}
