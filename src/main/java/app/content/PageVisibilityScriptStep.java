/*
 * Coroutine step that receives a JavaScript string and runs it in the pipeline owner's currently
 * active web view model. invoke builds a fresh step through create, which stores the script in
 * L$0, and then runs invokeSuspend straight away because the body never suspends. When no web view
 * model is active, the script is dropped. When one is active, a JavaScriptEvaluation is launched
 * in that model's own scope and the step returns without waiting for it.
 */
package app.content;

import app.content.binding.JavaScriptEvaluation;
import app.content.binding.WebViewViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.tordelor.content.Multi2$init$6", f = "Multi2.kt", l = {}, m = "invokeSuspend")
public final class PageVisibilityScriptStep extends SuspendLambda implements Function2<String, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final PipelineViewModel owner;

    public PageVisibilityScriptStep(PipelineViewModel $receiver, Continuation<? super PageVisibilityScriptStep> $completion) {
        super(2, (Continuation) $completion);
        this.owner = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> $completion) {
        // Each call gets its own instance bound to the same owner, so overlapping invocations
        // never share the L$0 slot.
        PageVisibilityScriptStep step = new PageVisibilityScriptStep(this.owner, (Continuation) $completion);
        step.L$0 = value;
        return step;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(String script, Continuation<? super Unit> continuation) {
        return ((PageVisibilityScriptStep) create(script, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        // Rethrows when the step is resumed with a failed result rather than a value.
        ResultKt.throwOnFailure($result);
        String script = (String) this.L$0;
        // The active model is read at call time, so a script sent while no content is shown is
        // silently skipped.
        WebViewViewModel currentContentViewModel = this.owner.activeContentFlow.getValue();
        if (currentContentViewModel != null) {
            Intrinsics.checkNotNullParameter(script, "js");
            // Run the script in the view model's scope
            JavaScriptEvaluation evaluation = new JavaScriptEvaluation(currentContentViewModel, script, null);
            // Fire-and-forget: the evaluation runs under the view model's scope and is cancelled
            // with it, independent of this step's caller.
            kotlinx.coroutines.BuildersKt.launch(currentContentViewModel.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, evaluation);
        }
        return Unit.INSTANCE;
    }
}
