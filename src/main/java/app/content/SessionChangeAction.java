package app.content;

import android.app.KeyguardManager;
import auth.AuthEvent;
import dialog.ContentPresenter;
import renvitro.RenviTroCreator;
import l9.Intrinsics;
import login.LoginTokenHandler;
import login.StoreCredentialsRoutine;
import text.StringKeys;

/**
 * Applies one auth event in order: optional keystore reset, credential removal or storage, dialog
 * close, then the pending root URL on login.
 */
public final class SessionChangeAction extends l9.m_2 implements k9.a_2 {
    public final ContentInitializer this$0;

    public SessionChangeAction(ContentInitializer contentInitializer, AuthEvent authEvent) {
        super(0);
        this.this$0 = contentInitializer;
        this.$session = authEvent;
    }

    public final AuthEvent $session;

    @Override
    public final Object c() {
        try {
            ContentInitializer initializer = this.this$0;
            AuthEvent session = this.$session;
            // The reset happens before any credentials are stored further down.
            if (session.resetKeystore) {
                initializer.keystoreFacade.reset(true);
            }
            RenviTroCreator renviTroCreator = null;
            t9.m1_2 authMonitorJob = initializer.authMonitorJob;
            if (authMonitorJob != null) {
                authMonitorJob.e(null);
            }
            LoginTokenHandler loginTokenHandler = initializer.loginTokenHandler;
            // On login, credentials are stored or forgotten only when the keyguard is secure.
            // Logout forgets them every time.
            boolean keyguardSecure =
                    ((KeyguardManager) loginTokenHandler.context.getSystemService("keyguard")).isKeyguardSecure();
            String serverKey = StringKeys.toKey(session.server);
            // Checked up front, so credentials for an already stored server are not stored again.
            boolean alreadyStored = loginTokenHandler.storedKeys.contains(serverKey);
            AuthEvent.Type type = session.type;
            String url = session.url;
            if (type == AuthEvent.Type.LOGOUT) {
                LoginTokenHandler.forget(loginTokenHandler, session);
            } else if (keyguardSecure) {
                boolean remember = session.remember;
                if (type == AuthEvent.Type.LOGIN && !remember) {
                    LoginTokenHandler.forget(loginTokenHandler, session);
                } else if (type == AuthEvent.Type.LOGIN && remember) {
                    String credentials = session.credentials;
                    // Requires credentials and url to be non-null and not matched by f0, and the
                    // server to be not yet stored.
                    if (credentials != null
                            && !r9.j_2.f0(credentials)
                            && url != null
                            && !r9.j_2.f0(url)
                            && !alreadyStored) {
                        aa.c_2 defaultDispatcher = t9.t0_2.a;
                        t9.u1_2 mainDispatcher = y9.r_2.a;
                        StoreCredentialsRoutine storeCredentialsRoutine =
                                new StoreCredentialsRoutine(session, loginTokenHandler, null);
                        // Storing is handed off and is not awaited before this method continues.
                        t9.s1_2.b(
                                loginTokenHandler.scope,
                                mainDispatcher,
                                null,
                                storeCredentialsRoutine,
                                2);
                    }
                }
            }
            ContentPresenter presenter = initializer.loginContentPresenter;
            androidx.fragment.app.k_2 dialog = presenter.dialog;
            // The dialog reference is dropped after S() is called on it, so a later event does not
            // act on it again.
            if (dialog != null) {
                if (dialog != null) {
                    dialog.S();
                }
                presenter.dialog = null;
            }
            // Only LOGIN changes pendingRootUrl. A LOGIN without a url sets it to null, which
            // clears any earlier value.
            if (type == AuthEvent.Type.LOGIN) {
                k9.a_2 getAppUrl = t9.i0_2.d;
                k9.a_2 getBaseUrl;
                // d and e are checked even when url is null, so any LOGIN before they are set
                // throws.
                if (getAppUrl == null || (getBaseUrl = t9.i0_2.e) == null) {
                    throw new Exception(
                            "RenviTroCreator.init() must be called before calling create()");
                }
                if (url != null) {
                    k9.a_2 getApplicationId = t9.i0_2.f;
                    if (getApplicationId == null) {
                        Intrinsics.i("getApplicationId");
                        throw null;
                    }
                    renviTroCreator = new RenviTroCreator(url, getAppUrl, getBaseUrl, getApplicationId);
                }
                initializer.pendingRootUrl = renviTroCreator;
            }
            return a9.m_2.a;
        } catch (Throwable thrown) {
            // The exception is rethrown unchanged, letting checked exceptions pass through c().
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
