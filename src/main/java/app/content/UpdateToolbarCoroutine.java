/*
 * Sets the toolbar's navigation state from the depth of a content stack: a deeper stack gets a
 * back state whose action is bound to that stack, and a single entry hides it. The model and stack
 * are captured at construction and passed on by create, so every run acts on the same pair, and
 * invokeSuspend finishes without suspending.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import content.stack.ContentStack;
import kotlinx.coroutines.CoroutineScope;
import toolbar.BackState;
import toolbar.HiddenState;
import toolbar.ToolbarViewModel;

@DebugMetadata(c = "welbemex.tordelor.content.Multi2$updateToolbar$2", f = "Multi2.kt", l = {}, m = "invokeSuspend")
public final class UpdateToolbarCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContentStack $contentStack;
    public final ToolbarViewModel $toolbarModel;

    public UpdateToolbarCoroutine(
            ToolbarViewModel toolbarViewModel,
            ContentStack contentStack,
            Continuation<? super UpdateToolbarCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$toolbarModel = toolbarViewModel;
        this.$contentStack = contentStack;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateToolbarCoroutine(this.$toolbarModel, this.$contentStack, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateToolbarCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        ToolbarViewModel toolbarViewModel = this.$toolbarModel;
        ContentStack contentStack = this.$contentStack;
        // A depth of 2 or more gives BackState with a ToolbarBackAction; 1 or less gives
        // HiddenState.NONE.
        toolbarViewModel.selectedNavigation.setValue(
                contentStack.size.getValue().intValue() > 1
                        ? new BackState(new ToolbarBackAction(contentStack))
                        : HiddenState.NONE);
        // True only at a depth of exactly 1, so an empty stack gets hidden navigation and false
        // here.
        toolbarViewModel.hasNavigationButton.setValue(
                contentStack.size.getValue().intValue() == 1);
        return kotlin.Unit.INSTANCE;
    }
}
