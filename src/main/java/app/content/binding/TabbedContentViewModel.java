/*
 * Holds a tabbed page's theme, its tab list and its selected index, and derives selectedPage as
 * the tab at that index. The mediator listens to both tabs and selectedIndex through
 * LambdaObserver wrappers. When either one changes, its lambda reads the other's current value and
 * publishes the matching tab. It publishes null when the index falls outside the list.
 */
package app.content.binding;

import app.theme.SiteTheme;
import java.util.List;

public final class TabbedContentViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.LiveData siteTheme;
    public final androidx.lifecycle.MutableLiveData<List<androidx.lifecycle.ViewModel>> tabs;
    public final androidx.lifecycle.MutableLiveData<Integer> selectedIndex;
    public final androidx.lifecycle.MediatorLiveData selectedPage;

    public TabbedContentViewModel(kotlinx.coroutines.flow.Flow<SiteTheme> flow) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flow, "siteTheme");
        // asLiveData collects the flow only while siteTheme has active observers.
        this.siteTheme = androidx.lifecycle.FlowLiveDataConversions.asLiveData(flow);
        // Starts as an empty list at index 0, so once the mediator is observed, selectedPage first
        // resolves to null until tabs are set.
        this.tabs = new androidx.lifecycle.MutableLiveData<>(kotlin.collections.CollectionsKt.emptyList());
        this.selectedIndex = new androidx.lifecycle.MutableLiveData<>(Integer.valueOf(0));
        // Emits the tab at the selected index whenever the tabs or the index change.
        androidx.lifecycle.MediatorLiveData<androidx.lifecycle.ViewModel> page = new androidx.lifecycle.MediatorLiveData<>();
        TabsLambda onTabs = new TabsLambda(page, this);
        page.addSource(this.tabs, new LambdaObserver(onTabs));
        SelectedIndexLambda onSelectedIndex = new SelectedIndexLambda(page, this);
        page.addSource(this.selectedIndex, new LambdaObserver(onSelectedIndex));
        this.selectedPage = page;
    }

	public static final class TabsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
		public final androidx.lifecycle.MediatorLiveData<androidx.lifecycle.ViewModel> page;
		public final TabbedContentViewModel viewModel;

		public TabsLambda(androidx.lifecycle.MediatorLiveData<androidx.lifecycle.ViewModel> page, TabbedContentViewModel viewModel) {
			super(1);
			this.page = page;
			this.viewModel = viewModel;
		}

		@Override
		public final Object invoke(Object o) {
			List list = (List) o;
			Integer index = this.viewModel.selectedIndex.getValue();
			// A null index is treated as 0, and getOrNull gives null outside the list. For
			// example, index 3 on a two-tab list yields null.
			androidx.lifecycle.ViewModel selected = (androidx.lifecycle.ViewModel) kotlin.collections.CollectionsKt.getOrNull(list, index == null ? 0 : index.intValue());
			this.page.setValue(selected);
			return kotlin.Unit.INSTANCE;
		}
	}

	public static final class SelectedIndexLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
		public final androidx.lifecycle.MediatorLiveData<androidx.lifecycle.ViewModel> page;
		public final TabbedContentViewModel viewModel;

		public SelectedIndexLambda(androidx.lifecycle.MediatorLiveData<androidx.lifecycle.ViewModel> page, TabbedContentViewModel viewModel) {
			super(1);
			this.page = page;
			this.viewModel = viewModel;
		}

		@Override
		public final Object invoke(Object o) {
			Integer index = (Integer) o;
			// A null tab list is treated as empty, so any index then yields null.
			List<androidx.lifecycle.ViewModel> tabs = this.viewModel.tabs.getValue();
			List list = tabs == null ? kotlin.collections.CollectionsKt.emptyList() : tabs;
			androidx.lifecycle.ViewModel selected = (androidx.lifecycle.ViewModel) kotlin.collections.CollectionsKt.getOrNull(list, index);
			this.page.setValue(selected);
			return kotlin.Unit.INSTANCE;
		}
	}

	/**
	 * Adapts a Kotlin lambda to a LiveData Observer. Equality and hash follow the wrapped
	 * function, so two wrappers around the same lambda compare equal.
	 */
	public static final class LambdaObserver implements androidx.lifecycle.Observer, kotlin.jvm.internal.FunctionAdapter {
		public final kotlin.jvm.functions.Function1 function;

		public LambdaObserver(kotlin.jvm.functions.Function1 function) {
			this.function = function;
		}

		@Override
		public final kotlin.jvm.functions.Function1 getFunctionDelegate() {
			return this.function;
		}

		@Override
		public final void onChanged(Object obj) {
			this.function.invoke(obj);
		}

		@Override
		public final boolean equals(Object obj) {
			// Only an observer that is also a function adapter can match, and after that the
			// wrapped functions are compared.
			if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
				return false;
			}
			return kotlin.jvm.internal.Intrinsics.areEqual(this.function, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
		}

		@Override
		public final int hashCode() {
			return this.function.hashCode();
		}
	}
}
