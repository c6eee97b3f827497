package tordelor.auth;

import app.dependencies.UrlCreatorCoroutine;

import d9.d_2;
import k9.l_2;
import renvitro.ContentItem;
import renvitro.RenviTroCreator;
import login.LoginResult;
import w9.j1_2;
import w9.u0_2;

public final class AuthRequestHolder {
    public l_2<d_2<? super AuthRequestConfiguration>, Object> request;
    public u0_2<LoginResult> result;

    /**
     * Neither argument is kept; request and result stay null until set directly.
     */
    public AuthRequestHolder(j1_2 loginUrl, UrlCreatorCoroutine urlProvider) {
    }

    public static final class AuthRequestConfiguration {
        public final ContentItem externalAuthenticationRenviTro;
        public final String authority;

        /**
         * Arguments come as authority then URL, the reverse of the field order.
         */
        public AuthRequestConfiguration(String authority, RenviTroCreator externalAuthenticationRenviTro) {
            this.externalAuthenticationRenviTro = externalAuthenticationRenviTro;
            this.authority = authority;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AuthRequestConfiguration)) {
                return false;
            }
            // Equal only when both URL and authority match, the same pair hashCode combines.
            AuthRequestConfiguration otherConfiguration = (AuthRequestConfiguration) other;
            if (!l9.l_2.a(this.externalAuthenticationRenviTro, otherConfiguration.externalAuthenticationRenviTro)) {
                return false;
            }
            return l9.l_2.a(this.authority, otherConfiguration.authority);
        }

        @Override
        public final int hashCode() {
            // Both fields must be non-null or this throws NullPointerException; result is 31 *
            // urlHash + authorityHash.
            return (this.externalAuthenticationRenviTro.hashCode() * 31) + this.authority.hashCode();
        }

        @Override
        public final String toString() {
            return "AuthRequestConfiguration(externalAuthenticationRenviTro=" + this.externalAuthenticationRenviTro + ", authority=" + this.authority + ")";
        }
    }
}
