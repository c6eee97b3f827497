/*
 * Supplies AppStorage's global SharedPreferences through one shared function instance.
 */
package app.dependencies;

import android.content.SharedPreferences;
import tordelor.auth.AppStorage;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GlobalPreferencesProvider extends Lambda implements Function0 {
    public static final GlobalPreferencesProvider INSTANCE = new GlobalPreferencesProvider(0);

    public GlobalPreferencesProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        SharedPreferences globalPreferences = AppStorage.getGlobalPreferences();
        // Unlike GlobalPreferencesFunction, this turns a null result into a NullPointerException
        // instead of passing it on.
        Intrinsics.checkNotNullExpressionValue(globalPreferences, "getGlobalPreferences(...)");
        return globalPreferences;
    }
}
