/*
 * Supplies kind 0 as the current Unix time in whole seconds, boxed as a Long (1999 ms gives 1);
 * any other kind gives TordelorSite.baseURL.
 */
package tordelor.auth;

import app.site.TordelorSite;

import kotlin.jvm.functions.Function0;

public final class TimestampProvider implements Function0 {
  public final int kind;

  public TimestampProvider(final int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        return System.currentTimeMillis() / 1000L;
      }
      default:
        return TordelorSite.baseURL;
    }
  }
}
