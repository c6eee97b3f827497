/*
 * Supplies app identity strings on demand: kind 0 gives the identifier, and any other kind gives
 * the scheme with underscores removed ("my_app" becomes "myapp"), keeping null as null.
 */
package tordelor.auth;

import kotlin.jvm.functions.Function0;

public final class StringProvider implements Function0 {
  public final int kind;

  public StringProvider(final int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return AppIdentity.getIdentifier();
      default:
        String scheme = AppIdentity.getScheme();
        return scheme != null ? scheme.replace("_", "") : scheme;
    }
  }
}
