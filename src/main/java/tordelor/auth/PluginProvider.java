package tordelor.auth;

import dd.a_2;

/**
 * Stateless singleton; every call delegates to the nested static accessor.
 */
public final class PluginProvider implements a_2 {
  public static final PluginProvider INSTANCE = new PluginProvider();

  @Override
  public final va.c_2 b() {
    return a_2.a_3.a();
  }
}
