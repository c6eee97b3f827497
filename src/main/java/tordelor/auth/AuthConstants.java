package tordelor.auth;

import k0.c_2;

public final class AuthConstants {

  public static final String AUTH_RETURN_URL;

  static {
    StringBuilder builder = new StringBuilder();
    String scheme = AppIdentity.getScheme();
    // Underscores are removed from the scheme; a null scheme is passed unchanged.
    AUTH_RETURN_URL = c_2.a(builder, scheme != null ? scheme.replace("_", "") : scheme, "://kgologin_return");
  }
}
