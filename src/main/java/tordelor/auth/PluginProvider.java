/*
 * Singleton Koin component whose lookups go to the process-wide GlobalContext.
 */
package tordelor.auth;

import org.koin.core.component.KoinComponent;

public final class PluginProvider implements KoinComponent {
  public static final PluginProvider INSTANCE = new PluginProvider();

  @Override
  public final org.koin.core.Koin getKoin() {
    return org.koin.core.context.GlobalContext.INSTANCE.get();
  }
}
