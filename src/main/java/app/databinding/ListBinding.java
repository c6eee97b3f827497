/*
 * Binds a ListViewModel's items LiveData to a RecyclerView through ListBindings.setItems. On any
 * of three bits, executeBindings re-registers the current view model's items LiveData at local
 * field 0 and pushes its current value. A change on that LiveData reaches onFieldChange as bit 1,
 * so the next pass sends the new list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import au.edu.uow.myuow.R;

import bindings.ListBindings;

import java.util.List;

import listing.ListViewModel;

public final class ListBinding extends BaseListBinding {
  /**
   * Maps two view ids to slots 2 and 3, so mapBindings finds those views by id. The constructor
   * reads them but keeps no field for them.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.message_type_selector, 2);
    sViewsWithIds.put(R.id.opt_in_channels_button, 3);
  }

  public long mDirtyFlags = -1L;
  
  public final RecyclerView listView;

  public ListBinding(View root) {
    this(root,
        ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
  }

  
  private  ListBinding(View root, Object[] bindings) {
    // Local field count 1 is the single slot used for the items LiveData.
    super(1, root, null);
    TextView messageTypeSelector = (TextView) bindings[2];
    TextView optInChannelsButton = (TextView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.listView = (RecyclerView) bindings[1];
    this.listView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Bit 4 marks the first refresh. setVariable sets bit 2, and a change to the items LiveData sets bit
      // 1.
      mDirtyFlags = 4L;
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

      ListViewModel viewModel = mViewModel;
      // Example: a first pass gives 4, a new view model 2 and an items change 1. Each of these
      // leaves anyDirty nonzero and re-sends the list.
      long anyDirty = dirtyFlags & 7L;
      List items = null;
      if (anyDirty != 0L) {
        LiveData item;

        if (viewModel != null) {
          item = viewModel.items;
        } else {
          item = null;
        }
        // When no view model is set this receives null, which drops the earlier registration.
        updateLiveDataRegistration(0, item);


        if (item != null) {
          // The value can be null before items are posted, and setItems then receives null.
          items = (List) item.getValue();
        }
    }
    if (anyDirty != 0L) {
      ListBindings.setItems(this.listView, items);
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
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItem((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItem(LiveData item, int fieldId) {
    // Only field id 0 marks bit 1. Other ids return false and trigger no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 1L;
        }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // variableId is not checked. A variable that is not a ListViewModel throws ClassCastException.
    this.mViewModel = (ListViewModel) variable;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(6);
    requestRebind();
    return true;
  }
}
