/*
 * Three-argument suspend function that combines a badge state with an enabled flag and returns the
 * badge state that should be shown.
 */
package app.dependencies;

import bottomnavigation.BadgeState;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "welbemex.tordelor.dependencies.EntryPointDependenciesImpl$messageBadgeConfiguration$1", f = "EntryPointDependenciesImpl.kt", l = {}, m = "invokeSuspend")
public final class MessageBadgeConfigSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public BadgeState state;
    public boolean enabled;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Each call builds a fresh instance, so concurrent calls never share the state or flag
        // fields.
        MessageBadgeConfigSuspend suspend = new MessageBadgeConfigSuspend(3, (Continuation) p3);
        suspend.state = (BadgeState) p1;
        // Unboxing the flag throws if it is null.
        suspend.enabled = (Boolean) p2;
        return suspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        ResultKt.throwOnFailure(p1);
        BadgeState existingState = this.state;
        // Any state paired with false gives Hidden; with true the incoming state is returned
        // unchanged.
        return !enabled ? BadgeState.Hidden.INSTANCE : existingState;
    }

    public MessageBadgeConfigSuspend(int arity, Continuation completion) {
        super(arity, completion);
    }
}
