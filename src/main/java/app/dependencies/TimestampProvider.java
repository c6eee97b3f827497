/*
 * Supplies the current wall-clock time in milliseconds as a boxed Long; the receiver is only
 * null-checked, never read.
 */
package app.dependencies;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class TimestampProvider extends FunctionReference implements Function0 {
    @Override
    public final Object invoke() {
        ((EntryPointDependenciesImpl) receiver).getClass();
        // A new value is read on every call, so each caller gets the time at that moment.
        return Long.valueOf(System.currentTimeMillis());
    }

    public TimestampProvider(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
