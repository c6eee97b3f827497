package tordelor.auth;


public final class AuthConstants {

  public static final String AUTH_RETURN_URL;

  static {
    StringBuilder builder = new StringBuilder();
    String scheme = AppIdentity.getScheme();
    // Underscores are removed from the scheme; a null scheme is passed unchanged.
    AUTH_RETURN_URL = builder.append(scheme != null ? scheme.replace("_", "") : scheme).append("://kgologin_return").toString();
  }
}
