package tordelor.auth;


public final class AuthConstants {

  public static final String AUTH_RETURN_URL;

  /** The prefix of login return links (the same URL as AUTH_RETURN_URL). */
  public static final String PLAIN_URL_NO_TABS;

  static {
    StringBuilder builder = new StringBuilder();
    String scheme = AppIdentity.getScheme();
    // Underscores are removed from the scheme; a null scheme is passed unchanged.
    AUTH_RETURN_URL = builder.append(scheme != null ? scheme.replace("_", "") : scheme).append("://kgologin_return").toString();
    PLAIN_URL_NO_TABS = AUTH_RETURN_URL;
  }
}
