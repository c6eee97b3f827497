package app.dependencies;

import android.content.SharedPreferences;
import tordelor.auth.AppStorage;
import k9.Function0;
import l9.Intrinsics;
import l9.Lambda;

public final class GlobalPreferencesProvider extends Lambda implements Function0 {
    public static final GlobalPreferencesProvider INSTANCE = new GlobalPreferencesProvider(0);

    public GlobalPreferencesProvider(int i12) {
        super(i12);
    }

    @Override
    public final Object invoke() {
        SharedPreferences globalPreferences = AppStorage.getGlobalPreferences();
        // Throws if AppStorage has no global preferences, so callers always get a non-null
        // instance.
        Intrinsics.checkNotNullExpressionValue(globalPreferences, "getGlobalPreferences(...)");
        return globalPreferences;
    }
}
