/*
 * Updates the navigation menu from each emitted list. invoke makes a fresh instance holding the
 * list through create and runs it immediately. The loading indicator is shown while the list is
 * empty and hidden once it has items. The list is then handed to the adapter.
 */
package app.content.binding;

import android.view.View;

import java.util.List;

import app.menu.NavigationMenuAdapter;
import app.databinding.NavigationMenuBinding;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "app.content.viewmodel.NavigationMenuViewModelBinder$bind$2", f = "NavigationMenuViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class NavigationMenuListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the list passed to create; invokeSuspend reads the list from here, not from its own
    // argument.
    public Object items;
    public final NavigationMenuBinding binding;
    public final NavigationMenuAdapter adapter;

    public NavigationMenuListUpdater(NavigationMenuBinding navigationMenuBinding, NavigationMenuAdapter navigationMenuAdapter, Continuation<? super NavigationMenuListUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.binding = navigationMenuBinding;
        this.adapter = navigationMenuAdapter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        NavigationMenuListUpdater navigationMenuListUpdater = new NavigationMenuListUpdater(this.binding, this.adapter, (Continuation<? super NavigationMenuListUpdater>) continuation);
        navigationMenuListUpdater.items = obj;
        return (Continuation<Unit>) (Continuation) navigationMenuListUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigationMenuListUpdater) (Object) create((List) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List items = (List) this.items;
        View navigationMenuLoadingIndicator = this.binding.busyBox;
        Intrinsics.checkNotNullExpressionValue(navigationMenuLoadingIndicator, "navigationMenuLoadingIndicator");
        // For example, an empty list shows busyBox and a list of three links hides it. The list
        // must be non-null, since isEmpty is called on it.
        navigationMenuLoadingIndicator.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // An empty list is still submitted, so the adapter always receives the latest emission.
        this.adapter.submitList(items);
        return Unit.INSTANCE;
    }
}
