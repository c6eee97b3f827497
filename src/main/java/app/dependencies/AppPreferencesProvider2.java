/*
 * Supplies the app-specific SharedPreferences from AppStorage through one shared no-argument
 * function instance.
 */
package app.dependencies;

import android.content.SharedPreferences;
import tordelor.auth.AppStorage;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppPreferencesProvider2 extends Lambda implements Function0 {
    public static final AppPreferencesProvider2 INSTANCE = new AppPreferencesProvider2(0);

    public AppPreferencesProvider2(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        SharedPreferences appPreferences = AppStorage.getAppPreferences();
        // A null from AppStorage throws NullPointerException here instead of reaching callers as a
        // null preferences object.
        Intrinsics.checkNotNullExpressionValue(appPreferences, "getAppPreferences(...)");
        return appPreferences;
    }
}
