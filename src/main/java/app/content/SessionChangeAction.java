/*
 * Applies an authentication event to the content initializer. It may reset the keystore, cancels
 * any auth monitor job, updates stored login credentials and dismisses an open login dialog. For a
 * login it also stores a RenviTroCreator for the event URL as the pending root. Credentials are
 * forgotten on logout, and on a non-remembered login only when the keyguard is secure; saving them
 * runs as a coroutine on the main dispatcher.
 */
package app.content;

import android.app.KeyguardManager;
import auth.AuthEvent;
import navigation.ContentPresenter;
import app.renvitro.RenviTroCreator;
import kotlin.jvm.internal.Intrinsics;
import login.LoginTokenHandler;
import login.StoreCredentialsRoutine;
import text.StringKeys;

public final class SessionChangeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ContentInitializer initializer;

    public SessionChangeAction(ContentInitializer contentInitializer, AuthEvent authEvent) {
        super(0);
        this.initializer = contentInitializer;
        this.$session = authEvent;
    }

    public final AuthEvent $session;

    @Override
    public final Object invoke() {
        try {
            ContentInitializer initializer = this.initializer;
            AuthEvent session = this.$session;
            if (session.resetKeystore) {
                // Runs first, before any credentials are forgotten or stored.
                initializer.keystoreFacade.reset(true);
            }
            RenviTroCreator renviTroCreator = null;
            kotlinx.coroutines.Job authMonitorJob = initializer.authMonitorJob;
            if (authMonitorJob != null) {
                // Cancelled with no cause; the field still holds the cancelled job.
                authMonitorJob.cancel(null);
            }
            LoginTokenHandler loginTokenHandler = initializer.loginTokenHandler;
            // Keyguard security gates only login handling; logout forgets credentials whatever its
            // value.
            boolean keyguardSecure =
                    ((KeyguardManager) loginTokenHandler.context.getSystemService(android.content.Context.KEYGUARD_SERVICE)).isKeyguardSecure();
            // The stored-key check uses the key derived from the server and is read before any
            // forget or store below.
            String serverKey = StringKeys.toKey(session.server);
            boolean alreadyStored = loginTokenHandler.storedKeys.contains(serverKey);
            AuthEvent.Type type = session.type;
            String url = session.url;
            // Example: a LOGIN with remember true on a device without a secure keyguard neither
            // forgets nor stores credentials.
            if (type == AuthEvent.Type.LOGOUT) {
                LoginTokenHandler.forget(loginTokenHandler, session);
            } else if (keyguardSecure) {
                boolean remember = session.remember;
                // Other event types match neither branch and leave credentials untouched.
                if (type == AuthEvent.Type.LOGIN && !remember) {
                    LoginTokenHandler.forget(loginTokenHandler, session);
                } else if (type == AuthEvent.Type.LOGIN && remember) {
                    String credentials = session.credentials;
                    // Requires credentials and url to be non-null and not matched by isBlank, and the
                    // server to be not yet stored.
                    if (credentials != null
                            && !kotlin.text.StringsKt.isBlank(credentials)
                            && url != null
                            && !kotlin.text.StringsKt.isBlank(url)
                            && !alreadyStored) {
                        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
                        StoreCredentialsRoutine storeCredentialsRoutine =
                                new StoreCredentialsRoutine(session, loginTokenHandler, null);
                        // Launched on the main dispatcher in the handler's scope; this call does
                        // not wait for the store to finish.
                        kotlinx.coroutines.BuildersKt.launch(
                                loginTokenHandler.scope,
                                mainDispatcher,
                                kotlinx.coroutines.CoroutineStart.DEFAULT,
                                storeCredentialsRoutine);
                    }
                }
            }
            // The dialog is handled for every event type, after the credential steps.
            ContentPresenter presenter = initializer.loginContentPresenter;
            androidx.fragment.app.DialogFragment dialog = presenter.modalFragment;
            // The dialog reference is dropped after dismiss() is called on it, so a later event does not
            // act on it again.
            if (dialog != null) {
                dialog.dismiss();
                presenter.modalFragment = null;
            }
            // Events other than LOGIN leave pendingRootUrl as it was.
            if (type == AuthEvent.Type.LOGIN) {
                kotlin.jvm.functions.Function0 getAppUrl = app.config.KgoUrlConfig.getAppUrl;
                kotlin.jvm.functions.Function0 getBaseUrl;
                // getAppUrl and getBaseUrl are checked even when url is null, so any LOGIN before they are set
                // throws.
                if (getAppUrl == null || (getBaseUrl = app.config.KgoUrlConfig.getBaseUrl) == null) {
                    throw new Exception(
                            "RenviTroCreator.init() must be called before calling create()");
                }
                if (url != null) {
                    kotlin.jvm.functions.Function0 getApplicationId = app.config.KgoUrlConfig.getApplicationId;
                    // getApplicationId is checked only when a URL is present, and throws an
                    // uninitialized-property error instead of the init message.
                    if (getApplicationId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                        throw null;
                    }
                    renviTroCreator = new RenviTroCreator(url, getAppUrl, getBaseUrl, getApplicationId);
                }
                // A LOGIN without a URL stores null here, clearing any earlier pending root.
                initializer.pendingRootUrl = renviTroCreator;
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The exception is rethrown unchanged, letting checked exceptions pass through invoke().
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
