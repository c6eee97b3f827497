/*
 * Decides whether to hide the toolbar from three values: a visibility flag, a pipeline count and a
 * stack size. invoke unboxes them into a new instance and runs invokeSuspend right away, which
 * never suspends.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$setToolbarVisibility$hideToolbar$3", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class ToolbarVisibilityCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public boolean toolbarVisible;
    public int pipelineCount;
    public int stackSize;

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        boolean visible = this.toolbarVisible;
        int pipelineCount = this.pipelineCount;
        // Hides only when the flag is false, there is exactly one pipeline and the stack holds one
        // entry; for example (false, 1, 1) gives true and (false, 2, 1) gives false. The result is
        // boxed as a Boolean.
        return !visible && pipelineCount == 1 && this.stackSize == 1;
    }

    public ToolbarVisibilityCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean visible = (Boolean) obj;
        // The counts arrive as any Number and are narrowed to int.
        int pipelineCount = ((Number) obj2).intValue();
        int stackSize = ((Number) obj3).intValue();
        ToolbarVisibilityCoroutine toolbarVisibilityCoroutine =
                new ToolbarVisibilityCoroutine(4, (Continuation) obj4);
        toolbarVisibilityCoroutine.toolbarVisible = visible;
        toolbarVisibilityCoroutine.pipelineCount = pipelineCount;
        toolbarVisibilityCoroutine.stackSize = stackSize;
        return toolbarVisibilityCoroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
