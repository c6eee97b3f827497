/*
 * Binds a TabsState to a TabLayout and a ViewPager2. setVariable stores the state and marks bit 1,
 * and the constructor marks bit 2. On either bit, executeBindings reuses or installs a
 * TabPagerAdapter, gives it the state's page view models, and re-attaches a TabLayoutMediator that
 * titles each tab from the state's titles. attachTitles detaches any earlier mediator first, so
 * one mediator at a time links the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import au.edu.uow.myuow.R;

import checks.NullChecks;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.state.TabsState;

import tabs.TabPagerAdapter;

/**
 * Binds a TabLayout, passed to the base as boundView from bindings[1], and a ViewPager2 from
 * bindings[2].
 */
public final class TabsBinding extends BaseSingleViewBinding {
  public long mDirtyFlags = -1L;
  public final ViewPager2 viewPager;

  public TabsBinding(View root) {
    // Three slots: 0 root LinearLayout, 1 TabLayout, 2 ViewPager2.
    this(root,
        ViewDataBinding.mapBindings(null, root, 3, null, null));
  }

  private  TabsBinding(View root, Object[] bindings) {
    super(root, (TabLayout) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.viewPager = (ViewPager2) bindings[2];
    this.viewPager.setTag(null);
    this.boundView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Bit 2 marks the first refresh and setVariable sets bit 1. Mask 3 in executeBindings covers both.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
      long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 0x3L) != 0L) {
      ViewPager2 viewPager = this.viewPager;
      // The cast holds because the constructor passed bindings[1] as a TabLayout into boundView.
      TabLayout tabLayout = (TabLayout) this.boundView;
      NullChecks.checkNotNull(viewPager, "viewPager");
      NullChecks.checkNotNull(tabLayout, "tabLayout");
      NullChecks.checkNotNull(mState == null ? null : ((TabsState) mState).viewModels, "viewModels");
      NullChecks.checkNotNull(mState == null ? null : ((TabsState) mState).titles, "titles");
      RecyclerView.Adapter adapter = viewPager.getAdapter();
      TabPagerAdapter pagerAdapter;
      // A pager that already holds a TabPagerAdapter keeps it, and setPages then updates it in
      // place. No adapter, or any other adapter type, is replaced by a new TabPagerAdapter.
      if (adapter instanceof TabPagerAdapter) {
        pagerAdapter = (TabPagerAdapter) adapter;
      } else {
        pagerAdapter = null;
      }
      if (pagerAdapter == null) {
        pagerAdapter = new TabPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
      }
      pagerAdapter.setPages(((TabsState) mState).viewModels);
      // Titles come after the pages. TabLayoutMediator.attach needs the pager to have an adapter,
      // which the steps above ensure.
      attachTitles(tabLayout, viewPager, ((TabsState) mState).titles);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }



  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // variableId is not checked. A variable that is not a TabsState throws ClassCastException.
    this.mState = (TabsState) variable;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    requestRebind();
    return true;
  }

  /**
   * The mediator currently linking the tabs to the pager. It is null until the first bind.
   */
  private TabLayoutMediator titleMediator;

  /** Shows one tab per page, titled in page order, kept in step with the pager. */
  private void attachTitles(TabLayout tabLayout, ViewPager2 viewPager, java.util.List<CharSequence> titles) {
    if (titleMediator != null) {
      // Detaching first keeps repeated binds from stacking mediators on the same TabLayout and
      // pager.
      titleMediator.detach();
    }
    titleMediator = new TabLayoutMediator(tabLayout, viewPager,
        (tab, position) -> tab.setText(position < titles.size() ? titles.get(position) : null));
    titleMediator.attach();
  }
}
