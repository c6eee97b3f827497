/*
 * Supplies the app SharedPreferences from AppStorage on each call, and INSTANCE is a shared
 * instance that holds no state.
 */
package app.dependencies;

import android.content.SharedPreferences;
import tordelor.auth.AppStorage;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppPreferencesProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        SharedPreferences appPreferences = AppStorage.getAppPreferences();
        // If AppStorage returns null this check throws, so callers never receive a null
        // preferences object.
        Intrinsics.checkNotNullExpressionValue(appPreferences, "getAppPreferences(...)");
        return appPreferences;
    }

    public static final AppPreferencesProvider INSTANCE = new AppPreferencesProvider(0);

    public AppPreferencesProvider(int arity) {
        super(arity);
    }
}
