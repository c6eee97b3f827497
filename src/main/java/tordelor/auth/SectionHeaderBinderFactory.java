package tordelor.auth;

import app.content.binding.SectionHeaderBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class SectionHeaderBinderFactory extends Lambda implements Function0 {
  public static final SectionHeaderBinderFactory INSTANCE = new SectionHeaderBinderFactory(0);

  public SectionHeaderBinderFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new SectionHeaderBinder();
  }
}
