/*
 * Binds a tabbed content view model to a frame. bind starts two collections in the caller's scope:
 * one applies the site theme through BackgroundColorCoroutine, and the other hands each selected
 * page, together with this binder, to TabbedContentBindLaunch. Both collections stop when the
 * scope is cancelled.
 */
package app.content.binding;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;
import app.binder.ContentBinder;
import app.binder.FlowBinder;
import app.databinding.FrameBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Binds a {@link TabbedContentViewModel} to its {@link FrameBinding} and holds a lazily resolved
 * {@link app.binder.BinderRegistry}.
 */
public final class TabbedContentViewModelBinder implements ContentBinder {

    /**
     * Lazily resolved {@link app.binder.BinderRegistry}.
     */
    public final Lazy<app.binder.BinderRegistry> binderLazy;

    {
        // Nothing is resolved until the first getValue(); after that, the same registry is
        // returned every time.
        binderLazy = LazyKt.lazy(new ScopeLazy(this));
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        // Resolves the globally started Koin instance, and fails if Koin has not been started.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding binding, ViewModel viewModel) {
        FrameBinding frame = (FrameBinding) binding;
        TabbedContentViewModel tabbedViewModel = (TabbedContentViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(frame, "binding");
        Intrinsics.checkNotNullParameter(tabbedViewModel, "viewModel");
        FlowBinder.collectDataIn(tabbedViewModel.siteTheme, coroutineScope,
                new BackgroundColorCoroutine(frame, null));
        FlowBinder.collectStateIn(tabbedViewModel.selectedPage, coroutineScope,
                new TabbedContentBindLaunch(frame, this,
                null));
    }
}
