/*
 * Runs as a one-argument coroutine block: invoke makes a fresh instance through create and runs it
 * at once, without keeping the received Unit. The item comes from the view model's urlCreator
 * lazy. The first emission therefore builds it, and later emissions reuse the same value, null
 * included.
 */
package app.content.binding;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.renvitro.ContentItem;

/**
 * On each Unit emission, resolves the link's content item and passes it to openLink.
 */
@DebugMetadata(c = "app.content.viewmodel.NavigationMenuLinkViewModelBinder$bind$1", f = "NavigationMenuLinkViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class NavigationMenuLinkCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavigationMenuLinkViewModel viewModel;

    public NavigationMenuLinkCollector(NavigationMenuLinkViewModel navigationMenuLinkViewModel, Continuation<? super NavigationMenuLinkCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = navigationMenuLinkViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object $result, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new NavigationMenuLinkCollector(this.viewModel, (Continuation<? super NavigationMenuLinkCollector>) completion);
    }

    @Override
    public final Object invoke(Object $result, Object completion) {
        // invokeSuspend never suspends, so the work is finished when this returns; the Unit passed
        // in acts as a successful resume result.
        return ((NavigationMenuLinkCollector) (Object) create((Unit) $result, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        NavigationMenuLinkViewModel viewModel = this.viewModel;
        // If the lazy initializer throws, for example when KgoUrlConfig is not set up, the
        // exception propagates out of this coroutine block.
        ContentItem contentItem = (ContentItem) viewModel.urlCreator.getValue();
        // A null item skips the callback, so openLink is only ever given a non-null item.
        if (contentItem != null) {
            viewModel.openLink.invoke(contentItem);
        }
        return Unit.INSTANCE;
    }
}
