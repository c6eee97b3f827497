/*
 * Suspend function body that builds the configuration for an external authentication request from
 * the current session. It takes the authority and the external authentication value from the
 * session's login info, and pairs them with a RenviTroCreator built from the three URL functions
 * in KgoUrlConfig. The result is null when the session, login info, authority or external value is
 * missing. It throws when KgoUrlConfig's app or base URL function is unset. The body has no
 * suspension points, so invoke returns its result directly.
 */
package app.dependencies;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.api.sequence.SessionInfo;
import app.api.sequence.LoginInfo;
import tordelor.auth.AuthRequestHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.renvitro.RenviTroCreator;

/**
 * Debug metadata used in coroutine stack traces; l is empty because the body never suspends.
 */
@DebugMetadata(c = "welbemex.tordelor.dependencies.EntryPointDependenciesImpl$externalAuthenticationHandler$2$1", f = "EntryPointDependenciesImpl.kt", l = {}, m = "invokeSuspend")
public final class UrlCreatorCoroutine extends SuspendLambda implements Function1<Continuation<? super AuthRequestHolder.AuthRequestConfiguration>, Object> {
    // The dependencies object whose content session supplies the login info; invoke passes it on
    // to each new instance.
    public final EntryPointDependenciesImpl dependencies;

    public UrlCreatorCoroutine(
        EntryPointDependenciesImpl entryPointDependenciesImpl,
        Continuation<? super UrlCreatorCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Continuation<? super AuthRequestHolder.AuthRequestConfiguration> completion) {
        Continuation continuation = (Continuation) completion;
        // Each call builds a fresh instance bound to the caller's continuation and runs it at once
        // with Unit as the resumed value.
        return new UrlCreatorCoroutine(dependencies, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Unit is never a failure, so this throws only if a failed Result is resumed into the
            // body.
            ResultKt.throwOnFailure(result);
            // Reads the session once; later emissions on sessionInfoFlow do not affect this call.
            SessionInfo value = this.dependencies.getContentSession().sessionInfoFlow.getValue();
            AuthRequestHolder.AuthRequestConfiguration noConfiguration = null;
            LoginInfo loginInfo;
            if (value != null) {
                loginInfo = value.loginInfo;
            } else {
                loginInfo = null;
            }
            String authority;
            if (loginInfo != null) {
                authority = loginInfo.authority;
            } else {
                authority = null;
            }
            Function0 getAppUrl = app.config.KgoUrlConfig.getAppUrl;
            // Both URL functions must be set. If either is null, control falls through to the
            // exception below, even when there is no login info.
            if (getAppUrl != null) {
                Function0 getBaseUrl = app.config.KgoUrlConfig.getBaseUrl;
                if (getBaseUrl != null) {
                    RenviTroCreator urlCreator;
                    // Without an authority no creator is built, and the result is null.
                    if (authority == null) {
                        urlCreator = null;
                    } else {
                        if (getAppUrl == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("getAppUrl");
                            throw null;
                        }
                        if (getBaseUrl == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("getBaseUrl");
                            throw null;
                        }
                        // The application id is checked only on this path, so an unset id throws
                        // UninitializedPropertyAccessException only when an authority exists.
                        Function0 getApplicationId = app.config.KgoUrlConfig.getApplicationId;
                        if (getApplicationId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                            throw null;
                        }
                        urlCreator = new RenviTroCreator(authority, getAppUrl, getBaseUrl, getApplicationId);
                    }
                    String externalAuthenticationRenviTro;
                    if (loginInfo != null) {
                        externalAuthenticationRenviTro = loginInfo.externalAuthenticationRenviTro;
                    } else {
                        externalAuthenticationRenviTro = null;
                    }
                    // Example: an authority with a null externalAuthenticationRenviTro gives null;
                    // with both present, the result holds the external value and the creator.
                    return urlCreator != null && externalAuthenticationRenviTro != null
                        ? new AuthRequestHolder.AuthRequestConfiguration(externalAuthenticationRenviTro, urlCreator)
                        : noConfiguration;
                }
            }
            // Reached only when getAppUrl or getBaseUrl is null.
            throw new Exception("RenviTroCreator.init() must be called before calling create()");
        } catch (Throwable throwable) {
            // Rethrown unchanged, so the checked Exception above reaches the caller as it is.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the same object is thrown while Java's
        // checked-exception rule is still met.
        throw (T) thrown;
    }
}
