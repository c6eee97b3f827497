package app.dependencies;

import k9.Function0;
import l9.Lambda;
import welbemex.tordelor.application.TordelorApplication;

public final class AppInstanceProvider extends Lambda implements Function0 {
    public final TordelorApplication application;

    public AppInstanceProvider(TordelorApplication tordelorApplication) {
        super(0);
        this.application = tordelorApplication;
    }

    @Override
    public final Object invoke() {
        return this.application.firebaseApp;
    }
}
