/*
 * Coroutine step run with a Unit signal that makes the owner's active web content view model load
 * again by calling loadContent with a null first argument and the AddToContentStack action. Each
 * invoke builds a fresh copy through create and runs invokeSuspend on it, which finishes without
 * suspending.
 */
package app.content;

import app.content.binding.WebViewViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.content.Multi2$init$4", f = "Multi2.kt", l = {}, m = "invokeSuspend")
public final class ReloadActivePageStep extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {
    // The view model whose activeContentFlow is read; create passes it into every copy.
    public final PipelineViewModel owner;

    public ReloadActivePageStep(PipelineViewModel $receiver, Continuation<? super ReloadActivePageStep> $completion) {
        super(2, (Continuation) $completion);
        this.owner = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> $completion) {
        return new ReloadActivePageStep(this.owner, (Continuation) $completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Unit unit, Continuation<? super Unit> continuation) {
        // The Unit argument is ignored, and each call runs on a new instance, so calls share no
        // state.
        return ((ReloadActivePageStep) create(unit, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        // Rethrows when the resume value carries a failure.
        ResultKt.throwOnFailure($result);
        // The value is read at emission time rather than captured earlier, so the reload targets
        // the content that is active now.
        WebViewViewModel currentContentViewModel = this.owner.activeContentFlow.getValue();
        // With no active content the step does nothing and still completes with Unit.
        if (currentContentViewModel != null) {
            currentContentViewModel.loadContent(null, StackAction.AddToContentStack.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
