/*
 * Bound reference to SettingsProvider.loadSettings that takes the caller's continuation as its one
 * argument.
 */
package app.dependencies;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import settings.SettingsProvider;

public final class SettingsLoader extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        Continuation continuation = (Continuation) p1;
        // The returned object may be the suspension marker instead of the settings, so callers
        // must treat it as a suspend result.
        return ((SettingsProvider) receiver).loadSettings(continuation);
    }

    public SettingsLoader(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
