/*
 * Coroutine step that, each time it is invoked, reloads the web content currently shown by the
 * pipeline owner. The view model passed in is ignored. The reload happens only when the active
 * pipeline is not loading content and the shown page's options have reloadOnShow set. It then
 * calls loadContent with AddToContentStack as the stack action.
 */
package app.content;

import app.content.binding.WebViewViewModel;
import page.PageOptions;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.content.Multi2$init$5", f = "Multi2.kt", l = {}, m = "invokeSuspend")
public final class ReloadShownTabStep extends SuspendLambda implements Function2<androidx.lifecycle.ViewModel, Continuation<? super Unit>, Object> {
    public final PipelineViewModel owner;

    public ReloadShownTabStep(PipelineViewModel $receiver, Continuation<? super ReloadShownTabStep> $completion) {
        super(2, (Continuation) $completion);
        this.owner = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> $completion) {
        // The incoming value is not stored; only the owner carries over to the new instance.
        return new ReloadShownTabStep(this.owner, (Continuation) $completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(androidx.lifecycle.ViewModel value, Continuation<? super Unit> continuation) {
        return ((ReloadShownTabStep) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        PipelineViewModel viewModel = this.owner;
        PipelineState pipelineState = viewModel.pipelineStateFlow.getValue();
        // getOrNull yields null for an index outside the list, for example index 3 with two
        // pipelines, and a missing pipeline counts as not loading.
        PipelineViewModel.Pipeline activePipeline = CollectionsKt.getOrNull(viewModel.pipelines, pipelineState.activePipelineIndex);
        boolean isLoading = activePipeline != null && activePipeline.isLoadingContent;
        WebViewViewModel currentContentViewModel = this.owner.activeContentFlow.getValue();
        if (currentContentViewModel != null) {
            // Reload only when the active pipeline is idle and the site settings allow it
            PageOptions settings;
            // Three cases suppress the reload: a loading pipeline, absent page options, or
            // reloadOnShow false. The assignment inside the condition only runs when isLoading is
            // false.
            if (isLoading || (settings = currentContentViewModel.webContentData.pageOptions) == null || !settings.reloadOnShow) {
                // Clearing the reference turns it into the go or no-go flag checked just below.
                currentContentViewModel = null;
            }
            if (currentContentViewModel != null) {
                currentContentViewModel.loadContent(null, StackAction.AddToContentStack.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
