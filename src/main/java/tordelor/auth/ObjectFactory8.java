package tordelor.auth;

import app.content.binding.ContentViewBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class ObjectFactory8 extends Lambda implements Function0 {
  public static final ObjectFactory8 INSTANCE = new ObjectFactory8(0);

  public ObjectFactory8(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new ContentViewBinder();
  }
}
