package tordelor.auth;

import app.content.binding.ContentViewBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class ContentViewBinderFactory extends Lambda implements Function0 {
  public static final ContentViewBinderFactory INSTANCE = new ContentViewBinderFactory(0);

  public ContentViewBinderFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new ContentViewBinder();
  }
}
