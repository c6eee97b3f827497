/*
 * Coroutine step that receives a tab position and writes it to the owner's
 * tabbedContentViewModel.selectedIndex. invoke makes a copy through create, which stores the
 * position, and then runs invokeSuspend on that copy without suspending.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.content.Multi2$init$3", f = "Multi2.kt", l = {}, m = "invokeSuspend")
public final class SelectTabPageStep extends SuspendLambda implements Function2<Integer, Continuation<? super Unit>, Object> {
    public final PipelineViewModel owner;
    // The position for this run, set only in create; an instance made straight from the
    // constructor keeps 0.
    public int I$0;

    public SelectTabPageStep(PipelineViewModel $receiver, Continuation<? super SelectTabPageStep> $completion) {
        super(2, (Continuation) $completion);
        this.owner = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> $completion) {
        SelectTabPageStep step = new SelectTabPageStep(this.owner, (Continuation) $completion);
        // The position is unboxed when the step is created, so invokeSuspend reads a plain int.
        step.I$0 = ((Number) value).intValue();
        return step;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Integer t1, Continuation<? super Unit> $completion) {
        // The Integer is unboxed before create, so a null argument fails at this point.
        return ((SelectTabPageStep) create(Integer.valueOf(t1.intValue()), $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        // Rethrows when the resume value carries a failure.
        ResultKt.throwOnFailure($result);
        int activeTabPosition = this.I$0;
        // The position is written without a range check. For example, position 2 sets
        // selectedIndex to 2 even when fewer tabs exist.
        this.owner.tabbedContentViewModel.selectedIndex.setValue(activeTabPosition);
        return Unit.INSTANCE;
    }
}
