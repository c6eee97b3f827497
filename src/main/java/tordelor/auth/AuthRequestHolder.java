/*
 * Pairs a suspending producer of AuthRequestConfiguration with a state flow of LoginResult.
 * AuthRequestConfiguration is a value type holding the external-auth ContentItem and the
 * authority's URL string; equals, hashCode and toString are all built from these two fields.
 */
package tordelor.auth;

import app.dependencies.UrlCreatorCoroutine;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import app.renvitro.ContentItem;
import app.renvitro.RenviTroCreator;
import login.LoginResult;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class AuthRequestHolder {
    /**
     * In its compiled suspend form, request takes a Continuation and returns either the
     * configuration or Kotlin's suspension marker.
     */
    public Function1<Continuation<? super AuthRequestConfiguration>, Object> request;
    public StateFlow<LoginResult> result;

    /**
     * request builds the external-auth configuration; result follows the login URL state.
     */
    public AuthRequestHolder(MutableStateFlow loginUrl, UrlCreatorCoroutine urlProvider) {
        // The provider is stored as-is, so UrlCreatorCoroutine must be a Function1 of this shape
        // for this to compile.
        this.request = urlProvider;
        // The raw MutableStateFlow is assigned unchecked, so the caller must make sure it carries
        // LoginResult values.
        this.result = loginUrl;
    }

    public static final class AuthRequestConfiguration {
        public final ContentItem externalAuthenticationRenviTro;
        public final String authority;

        /**
         * Arguments come as the external-auth URL text, then the authority's URL.
         */
        public AuthRequestConfiguration(String externalAuthenticationUrl, RenviTroCreator authority) {
            // The URL text is turned into a ContentItem here. The authority is kept only as its
            // URL string, so two authorities with equal URLs compare equal.
            this.externalAuthenticationRenviTro = RenviTroCreator.create(externalAuthenticationUrl);
            this.authority = authority.getUrl();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AuthRequestConfiguration)) {
                return false;
            }
            AuthRequestConfiguration otherConfiguration = (AuthRequestConfiguration) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.externalAuthenticationRenviTro, otherConfiguration.externalAuthenticationRenviTro)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.authority, otherConfiguration.authority);
        }

        @Override
        public final int hashCode() {
            // Uses the same 31*a+b mix over the same fields that equals compares, so equal
            // configurations hash alike.
            return (this.externalAuthenticationRenviTro.hashCode() * 31) + this.authority.hashCode();
        }

        @Override
        public final String toString() {
            return "AuthRequestConfiguration(externalAuthenticationRenviTro=" + this.externalAuthenticationRenviTro + ", authority=" + this.authority + ")";
        }
    }
}
