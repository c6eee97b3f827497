/*
 * Zero-argument function reference that returns AppStorage's global preferences as they are, with
 * no null check.
 */
package app.dependencies;

import tordelor.auth.AppStorage;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class GlobalPreferencesFunction extends FunctionReferenceImpl implements Function0 {
    public static final int DEFAULT_VALUE = 0;

    protected GlobalPreferencesFunction() {
        super(0, null, null, null, 0);
    }

    @Override
    public final Object invoke() {
        return AppStorage.getGlobalPreferences();
    }
}
