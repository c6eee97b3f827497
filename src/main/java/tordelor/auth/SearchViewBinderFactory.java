package tordelor.auth;

import app.content.binding.SearchViewBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; invoke() returns a new binder on every call.
 */
public final class SearchViewBinderFactory extends Lambda implements Function0 {
  public static final SearchViewBinderFactory INSTANCE = new SearchViewBinderFactory(0);

  public SearchViewBinderFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new SearchViewBinder();
  }
}
