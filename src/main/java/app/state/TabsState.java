package app.state;

import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import state.ViewState;

/**
 * A view state that can carry pages: the view models shown one per page and their titles, in the
 * same order (TabsBinding puts them in a ViewPager2 with a TabLayout). States without pages keep two
 * empty lists.
 */
public class TabsState extends ViewState {
    public final List<ViewModel> viewModels;
    public final List<CharSequence> titles;

    public TabsState() {
        this(CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    public TabsState(List<? extends ViewModel> viewModels, List<? extends CharSequence> titles) {
        Intrinsics.checkNotNullParameter(viewModels, "viewModels");
        Intrinsics.checkNotNullParameter(titles, "titles");
        this.viewModels = (List<ViewModel>) viewModels;
        this.titles = (List<CharSequence>) titles;
    }

    public final List<ViewModel> getViewModels() {
        return viewModels;
    }

    public final List<CharSequence> getTitles() {
        return titles;
    }
}
