package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$setToolbarVisibility$hideToolbar$3", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class ToolbarVisibilityCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public boolean hideToolbar;
    public int leftState;
    public int rightState;

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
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
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean hide = (Boolean) obj;
        int left = ((Number) obj2).intValue();
        int right = ((Number) obj3).intValue();
        ToolbarVisibilityCoroutine toolbarVisibilityCoroutine =
                new ToolbarVisibilityCoroutine(4, (Continuation) obj4);
        toolbarVisibilityCoroutine.hideToolbar = hide;
        toolbarVisibilityCoroutine.leftState = left;
        toolbarVisibilityCoroutine.rightState = right;
        return toolbarVisibilityCoroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
