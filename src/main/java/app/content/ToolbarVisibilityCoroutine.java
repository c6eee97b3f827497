package app.content;

import d9.Continuation;
import f9.DebugMetadata;
import f9.SuspendLambda;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$setToolbarVisibility$hideToolbar$3", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class ToolbarVisibilityCoroutine extends SuspendLambda implements k9.r_2 {
    public boolean hideToolbar;
    public int leftState;
    public int rightState;

    @Override
    public final Object invokeSuspend(Object obj) {
        e9.a_2 coroutineSuspended = e9.a_2.COROUTINE_SUSPENDED;
        a9.i_2.b(obj);
        boolean hide = this.hideToolbar;
        int left = this.leftState;
        // For example, (false, 1, 1) gives true, while (true, 1, 1) and (false, 1, 0) both give
        // false.
        return !hide && left == 1 && this.rightState == 1;
    }

    public ToolbarVisibilityCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object o(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean hide = (Boolean) obj;
        int left = ((Number) obj2).intValue();
        int right = ((Number) obj3).intValue();
        ToolbarVisibilityCoroutine toolbarVisibilityCoroutine =
                new ToolbarVisibilityCoroutine(4, (Continuation) obj4);
        toolbarVisibilityCoroutine.hideToolbar = hide;
        toolbarVisibilityCoroutine.leftState = left;
        toolbarVisibilityCoroutine.rightState = right;
        return toolbarVisibilityCoroutine.invokeSuspend(a9.m_2.a);
    }
}
