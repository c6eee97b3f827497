package tabs;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import util.BindingUtils;

/**
 * ViewPager2 adapter with one page per view model: each page is a frame the page's view model is
 * inflated into and bound in, through the binder registry. A page is unbound when its frame is rebound
 * or recycled, and every page when the adapter leaves its pager.
 */
public final class TabPagerAdapter extends RecyclerView.Adapter<TabPagerAdapter.PageHolder> {
    private final List<ViewModel> pages = new ArrayList<>();
    private Job adapterJob = SupervisorKt.SupervisorJob(null);

    /** Shows these pages, in order, in place of the previous ones. */
    public final void setPages(List<? extends ViewModel> newPages) {
        if (pages.equals(newPages)) {
            return;
        }
        pages.clear();
        if (newPages != null) {
            pages.addAll(newPages);
        }
        notifyDataSetChanged();
    }

    public final List<ViewModel> getPages() {
        return pages;
    }

    @Override
    public final int getItemCount() {
        return pages.size();
    }

    @Override
    public final PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(frame);
    }

    @Override
    public final void onBindViewHolder(PageHolder holder, int position) {
        holder.unbind();
        if (adapterJob.isCancelled()) {
            adapterJob = SupervisorKt.SupervisorJob(null);
        }
        holder.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(adapterJob)
                .plus(Dispatchers.getMain().getImmediate()));
        BindingUtils.bindInto(holder.frame, pages.get(position), holder.scope);
    }

    @Override
    public final void onViewRecycled(PageHolder holder) {
        holder.unbind();
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        adapterJob.cancel((java.util.concurrent.CancellationException) null);
    }

    /** One page: its frame and the scope its view model is bound in. */
    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final FrameLayout frame;
        CoroutineScope scope;

        PageHolder(FrameLayout frame) {
            super(frame);
            this.frame = frame;
        }

        void unbind() {
            if (scope != null) {
                CoroutineScopeKt.cancel(scope, null);
                scope = null;
            }
            frame.removeAllViews();
        }
    }
}
