/*
 * Data binding for a constraint root that holds a recycler view and a busy indicator. The
 * constructor maps three views, clears their tags and queues a first bind with bit 8.
 * executeBindings takes and clears the dirty mask under the lock, then repaints the root
 * background and resets the list and indicator for whichever bits are set. Changes to observed
 * slots 0 and 1 set bits 1 and 2, and setVariable sets bit 4, each followed by a rebind.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.content.binding.ContentFragment;

import au.edu.uow.myuow.R;

import bindings.ListBindings;

import app.config.KgoUrlConfig;

import welbemex.tordelor.views.BusyBox;

public final class RecyclerBusyBoxBinding extends BaseFrameBinding {
    public long dirtyFlags = -1L;
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final BusyBox busyBox;

    public RecyclerBusyBoxBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private RecyclerBusyBoxBinding(View view, Object[] bindings) {
        super(2, view, null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.busyBox = (BusyBox) bindings[2];
        this.busyBox.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 is in both the 0xd and 0xe masks, so the first bind paints the background and
            // sets the list and indicator.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int backgroundColor = 0;
        boolean busy;
        int useBackground;
        if ((0xfL & dirtyFlags) != 0L) {
            // 0xd covers slot 0 (1), the variable (4) and the first bind (8). For example, after
            // setVariable the mask is 4: backgroundDirty is 4, useBackground becomes 1, and since
            // 4 is also in 0xe, busy stays true.
            long backgroundDirty = dirtyFlags & 0xdL;
            busy = true;
            if (backgroundDirty != 0L) {
                updateLiveDataRegistration(0, null);
                if (backgroundDirty != 0L) {
                    dirtyFlags |= 0x20L;
                }
                useBackground = 1;
            } else {
                useBackground = 0;
            }
            // busy stays true only when slot 1, the variable or the first bind is dirty; otherwise
            // it becomes false.
            if ((dirtyFlags & 0xeL) != 0L) {
                updateLiveDataRegistration(1, null);
            } else {
                busy = false;
            }
        } else {
            useBackground = 0;
            busy = false;
        }
        long backgroundChanged = 0xdL & dirtyFlags;
        // Both conditions hold together whenever a 0xd bit is set, because that also makes the 0xf
        // branch set useBackground. The root therefore always gets the
        // defaultNavmenuBackgroundColor colour, and when no 0xd bit is set nothing is painted.
        if (backgroundChanged != 0L && useBackground != 0) {
            backgroundColor = this.root.getContext().getColor(R.color.defaultNavmenuBackgroundColor);
        }
        if (backgroundChanged != 0L) {
            this.root.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // The list gets null items. The busy value passed on is always true here, because it
            // was set from the same 0xe test.
            ListBindings.bindItems(this.recyclerView, null);
            this.busyBox.setVisibility(KgoUrlConfig.toVisibility(busy));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slots 0 and 1 set bits 1 and 2, and only for property id 0. Every other combination
        // reports no change.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return changed;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return changed;
            }
            default: {
                return changed;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only checks the type; the fragment itself is not kept.
        ContentFragment contentFragment = (ContentFragment) variable;
        // Bit 4 lies in both 0xd and 0xe, so a new variable repaints the background and rebinds
        // the list and indicator.
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }
}
