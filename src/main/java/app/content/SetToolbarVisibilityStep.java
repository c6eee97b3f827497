/*
 * Coroutine step that takes a hide flag and writes its negation into the toolbar view model's
 * toolbarVisible value. Passing true hides the toolbar and false shows it. invoke creates a new
 * instance holding the flag and runs the body at once.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import toolbar.ToolbarViewModel;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$setToolbarVisibility$1", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class SetToolbarVisibilityStep extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    public boolean Z$0;
    public final ToolbarViewModel toolbarViewModel;

    public SetToolbarVisibilityStep(ToolbarViewModel toolbarViewModel, Continuation<? super SetToolbarVisibilityStep> completion) {
        super(2, (Continuation) completion);
        this.toolbarViewModel = toolbarViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Boolean bool, Continuation<? super Unit> continuation) {
        // Unboxing here throws NullPointerException if a null Boolean is passed.
        boolean hide = bool;
        return ((SetToolbarVisibilityStep) create(Boolean.valueOf(hide), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        SetToolbarVisibilityStep step = new SetToolbarVisibilityStep(this.toolbarViewModel, (Continuation) completion);
        // The flag is kept as a primitive in Z$0, which is where invokeSuspend reads it.
        step.Z$0 = ((Boolean) value).booleanValue();
        return step;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // For example, hide true sets toolbarVisible to false.
        this.toolbarViewModel.toolbarVisible.setValue(!this.Z$0);
        return Unit.INSTANCE;
    }
}
