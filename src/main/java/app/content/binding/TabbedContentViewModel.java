package app.content.binding;

import app.site.SiteTheme;
import java.util.List;

/**
 * selectedPage always reflects the latest tabs and selectedIndex, whichever of the two changed
 * last.
 */
public final class TabbedContentViewModel extends androidx.lifecycle.g1_2 {
    public final androidx.lifecycle.g_2 siteTheme;
    public final androidx.lifecycle.n0_2<List<androidx.lifecycle.g1_2>> tabs;
    public final androidx.lifecycle.n0_2<Integer> selectedIndex;
    public final androidx.lifecycle.l0_2 selectedPage;

    public TabbedContentViewModel(w9.f_2<SiteTheme> flow) {
        l9.l_2.e(flow, "siteTheme");
        this.siteTheme = t9.i0_2.h(flow);
        this.tabs = new androidx.lifecycle.n0_2<>(b9.p_2.d);
        // The index starts at 0, so the first tab is selected once tabs arrive.
        this.selectedIndex = new androidx.lifecycle.n0_2<>(Integer.valueOf(0));
        // Emits the tab at the selected index whenever the tabs or the index change.
        androidx.lifecycle.l0_2<androidx.lifecycle.g1_2> page = new androidx.lifecycle.l0_2<>();
        TabsLambda onTabs = new TabsLambda(page, this);
        page.l(this.tabs, new LambdaObserver(onTabs));
        SelectedIndexLambda onSelectedIndex = new SelectedIndexLambda(page, this);
        page.l(this.selectedIndex, new LambdaObserver(onSelectedIndex));
        this.selectedPage = page;
    }

	public static final class TabsLambda extends l9.m_2 implements k9.l_2 {
		public final androidx.lifecycle.l0_2<androidx.lifecycle.g1_2> page;
		public final TabbedContentViewModel viewModel;

		public TabsLambda(androidx.lifecycle.l0_2<androidx.lifecycle.g1_2> page, TabbedContentViewModel viewModel) {
			this.page = page;
			this.viewModel = viewModel;
			super(1);
		}

		@Override
		public final Object invoke(Object o) {
			List list = (List) o;
			Integer index = this.viewModel.selectedIndex.d();
			// A missing index is treated as 0, so a tab list that arrives before any selection
			// shows its first tab.
			Object selected = b9.n_2.g0(list, index == null ? 0 : index.intValue());
			this.page.k(selected);
			return a9.m_2.a;
		}
	}

	public static final class SelectedIndexLambda extends l9.m_2 implements k9.l_2 {
		public final androidx.lifecycle.l0_2<androidx.lifecycle.g1_2> page;
		public final TabbedContentViewModel viewModel;

		public SelectedIndexLambda(androidx.lifecycle.l0_2<androidx.lifecycle.g1_2> page, TabbedContentViewModel viewModel) {
			this.page = page;
			this.viewModel = viewModel;
			super(1);
		}

		@Override
		public final Object invoke(Object o) {
			Integer index = (Integer) o;
			List<androidx.lifecycle.g1_2> tabs = this.viewModel.tabs.d();
			// A missing tab list is replaced before lookup, so the lookup never receives null.
			List list = tabs == null ? b9.p_2.d : tabs;
			Object selected = b9.n_2.g0(list, index);
			this.page.k(selected);
			return a9.m_2.a;
		}
	}

	/**
	 * Wraps a function as an observer. equals and hashCode follow the wrapped function, so two
	 * wrappers of one function compare equal.
	 */
	public static final class LambdaObserver implements androidx.lifecycle.o0_2, l9.g_2 {
		public final k9.l_2 function;

		public LambdaObserver(k9.l_2 function) {
			this.function = function;
		}

		@Override
		public final k9.l_2 a() {
			return this.function;
		}

		@Override
		public final void d(Object obj) {
			this.function.invoke(obj);
		}

		@Override
		public final boolean equals(Object obj) {
			// Only objects implementing both interfaces can match. Anything else, null included,
			// is unequal.
			if (!(obj instanceof androidx.lifecycle.o0_2) || !(obj instanceof l9.g_2)) {
				return false;
			}
			return l9.l_2.a(this.function, ((l9.g_2) obj).a());
		}

		@Override
		public final int hashCode() {
			return this.function.hashCode();
		}
	}
}
