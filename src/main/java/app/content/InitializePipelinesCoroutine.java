/*
 * Handles each emitted PipelineState by loading every pipeline's root content into the pipeline
 * view model at that pipeline's index. For each pipeline whose root item has a URL, it builds a
 * ContentRequest with a MenuTarget for that URL and a stack action chosen from the item's
 * navigation parent, then calls load with true as the third argument. Pipelines without a root
 * item or URL are skipped but still take up an index.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.renvitro.ContentItem;
import kotlin.jvm.internal.Intrinsics;
import menu.MenuTarget;
import pipeline.Pipeline;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$11", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class InitializePipelinesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The PipelineState handed in through create; invokeSuspend reads it once.
    public Object pipelineStates;
    public final ContentInitializer initializer;

    public InitializePipelinesCoroutine(
            ContentInitializer contentInitializer, Continuation<? super InitializePipelinesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.initializer = contentInitializer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InitializePipelinesCoroutine initializePipelinesCoroutine =
                new InitializePipelinesCoroutine(this.initializer, continuation);
        initializePipelinesCoroutine.pipelineStates = obj;
        return initializePipelinesCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitializePipelinesCoroutine) create((PipelineState) obj, (Continuation) obj2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        int index = 0;
        for (Pipeline pipeline : ((PipelineState) this.pipelineStates).pipelines) {
            int nextIndex = index + 1;
            ContentRequest contentRequest = null;
            // Guards the counter: after Integer.MAX_VALUE items it wraps negative and this throws.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ContentItem rootItem = pipeline.renviTro;
            if (rootItem != null) {
                String url = rootItem.getUrl();
                if (url != null) {
                    MenuTarget menuTarget = new MenuTarget(url, null, null, false, 30);
                    // A parent of exactly "none" replaces the whole stack; any other value, null
                    // included, pushes onto the content stack.
                    boolean noParent = Intrinsics.areEqual(rootItem.getNavigationParent(), "none");
                    StackAction stackAction = StackAction.ReplaceEntireStack.INSTANCE;
                    if (!noParent) {
                        stackAction =
                                StackAction.AddToContentStack.INSTANCE;
                    }
                    contentRequest = new ContentRequest(rootItem, menuTarget, stackAction, null, null, 120);
                }
            }
            if (contentRequest != null) {
                // Example: with three pipelines where only the second has a URL, load is called
                // once, with index 1.
                this.initializer.pipelineViewModel.load(index, contentRequest, true);
            }
            index = nextIndex;
        }
        return kotlin.Unit.INSTANCE;
    }
}
