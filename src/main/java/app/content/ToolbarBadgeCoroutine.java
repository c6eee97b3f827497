package app.content;

import bottomnavigation.BadgeState;
import d9.Continuation;
import f9.DebugMetadata;
import f9.SuspendLambda;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$toolbarUserMenuBadgeConfiguration$2", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class ToolbarBadgeCoroutine extends SuspendLambda implements k9.q_2 {
    public boolean hasBadge;
    public BadgeState badgeState;

    public ToolbarBadgeCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        boolean hasBadge = (Boolean) obj;
        ToolbarBadgeCoroutine toolbarBadgeCoroutine =
                new ToolbarBadgeCoroutine(3, (Continuation) obj3);
        toolbarBadgeCoroutine.hasBadge = hasBadge;
        toolbarBadgeCoroutine.badgeState = (BadgeState) obj2;
        return toolbarBadgeCoroutine.invokeSuspend(a9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e9.a_2 coroutineSuspended = e9.a_2.COROUTINE_SUSPENDED;
        a9.i_2.b(obj);
        boolean hasBadge = this.hasBadge;
        BadgeState badgeState = this.badgeState;
        // A true flag always hides the badge, whatever badgeState holds. Otherwise badgeState
        // passes through unchanged, null included.
        if (hasBadge) {
            return BadgeState.Hidden.INSTANCE;
        }
        return badgeState;
    }
}
