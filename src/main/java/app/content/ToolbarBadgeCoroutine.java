/*
 * Combines a hide flag with a badge state: each invoke builds a fresh instance, fills in both
 * values and runs it at once, returning Hidden when the flag is true and the given state
 * otherwise.
 */
package app.content;

import bottomnavigation.BadgeState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$toolbarUserMenuBadgeConfiguration$2", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class ToolbarBadgeCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public boolean hideBadge;
    public BadgeState badgeState;

    // Created with arity 3, for the two values plus the continuation.
    public ToolbarBadgeCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxing throws NullPointerException if the flag is null.
        boolean hideBadge = (Boolean) obj;
        ToolbarBadgeCoroutine toolbarBadgeCoroutine =
                new ToolbarBadgeCoroutine(3, (Continuation) obj3);
        toolbarBadgeCoroutine.hideBadge = hideBadge;
        toolbarBadgeCoroutine.badgeState = (BadgeState) obj2;
        return toolbarBadgeCoroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        boolean hideBadge = this.hideBadge;
        BadgeState badgeState = this.badgeState;
        // Example: (true, any state) gives Hidden, while (false, s) returns s unchanged, even when
        // s is null.
        if (hideBadge) {
            return BadgeState.Hidden.INSTANCE;
        }
        return badgeState;
    }
}
