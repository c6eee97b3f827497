/*
 * Styles an AppCompat SearchView from the SearchViewModel's NavigationMenuTheme and wires query
 * submission to SearchQueryListener. bind does all its work once, so the view does not follow
 * later theme changes unless bind runs again.
 */
package app.content.binding;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;
import app.binder.ContentBinder;
import app.config.NavigationMenuTheme;
import app.databinding.SearchBinding;
import app.search.SearchBindings;
import app.search.SearchListener;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SearchViewBinder implements ContentBinder {


    @Override
    public final org.koin.core.Koin getKoin() {
        // Resolves the globally started Koin instance, and fails if Koin has not been started.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding binding, ViewModel viewModel) {
        SearchBinding searchBinding = (SearchBinding) binding;
        SearchViewModel searchViewModel = (SearchViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(searchBinding, "binding");
        Intrinsics.checkNotNullParameter(searchViewModel, "viewModel");
        // The theme is never null here, because SearchViewModel's constructor rejects a null
        // theme.
        NavigationMenuTheme menuTheme = searchViewModel.theme;
        int backgroundColor = menuTheme.backgroundColor;
        SearchView searchView = searchBinding.searchView;
        searchView.setBackgroundColor(backgroundColor);
        searchView.setQueryHint(searchViewModel.hint);
        SearchBindings.styleText(searchView, menuTheme.primaryColor, menuTheme.hintColor, menuTheme.highlightColor);
        SearchBindings.styleIcons(searchView, menuTheme.textColor);
        SearchQueryListener searchQueryListener = new SearchQueryListener(searchViewModel);
        // A SearchView holds one query listener, so rebinding replaces the previous listener
        // instead of adding a second one.
        searchView.setOnQueryTextListener(new SearchListener(searchQueryListener));
    }
}
