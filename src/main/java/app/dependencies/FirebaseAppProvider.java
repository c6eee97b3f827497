/*
 * Zero-argument function that returns the application's firebaseApp field, read anew at each
 * invoke rather than captured when constructed.
 */
package app.dependencies;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import welbemex.tordelor.application.TordelorApplication;

public final class FirebaseAppProvider extends Lambda implements Function0 {
    public final TordelorApplication application;

    public FirebaseAppProvider(TordelorApplication tordelorApplication) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.application = tordelorApplication;
    }

    @Override
    public final Object invoke() {
        return this.application.firebaseApp;
    }
}
