package app.content;

import d9.Continuation;
import f9.DebugMetadata;
import f9.SuspendLambda;
import k9.Function2;
import pipeline.Pipeline;
import t9.CoroutineScope;

@DebugMetadata(c = "welbemex.tordelor.content.Multi$refreshAllButActiveTab$1", f = "Multi.kt", l = {}, m = "invokeSuspend")
public final class RefreshAllButActiveTab extends SuspendLambda implements Function2 {
    public final Multi this$0;

    public RefreshAllButActiveTab(Multi multi, Continuation<? super RefreshAllButActiveTab> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = multi;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshAllButActiveTab(this.this$0, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((RefreshAllButActiveTab) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(a9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e9.a_2 coroutineSuspended = e9.a_2.COROUTINE_SUSPENDED;
        a9.i_2.b(obj);
        Multi multi = this.this$0;
        int index = 0;
        // The list is read once, but the active index is read again on each step. An index change
        // during the loop therefore applies to the pipelines that follow.
        for (Pipeline pipeline : ((PipelineState) multi.state.e.getValue()).pipelines) {
            int nextIndex = index + 1;
            if (index < 0) {
                a.a_2.M();
                throw null;
            }
            if (index != ((PipelineState) multi.state.e.getValue()).activePipelineIndex) {
                Multi.sendTitleRequest(pipeline, true);
            }
            index = nextIndex;
        }
        return a9.m_2.a;
    }
}
