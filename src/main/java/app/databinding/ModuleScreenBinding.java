/*
 * Data binding for a screen with a constraint root, a drawer and two frames. The constructor maps
 * nine views from the layout, clears their tags, marks the first bind as pending and asks for a
 * rebind. executeBindings later reads and clears the dirty bitmask under the instance lock and
 * applies only the updates whose bits are set. onFieldChange sets bits 1, 2, 4 and 8 when one of
 * four observed slots changes, setVariable sets 16 when the view model is replaced, and 32 marks
 * the first bind. All shared state is that bitmask, always read and written under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.listeners.BooleanCallbackAdapter;

import au.edu.uow.myuow.R;

import bindings.DrawerBindings;

import kotlin.jvm.internal.Intrinsics;

import plugin.FullscreenPluginViewModel;

import util.BindingUtils;

public final class ModuleScreenBinding extends DrawerViewBinding implements BooleanCallbackAdapter.BooleanCallbackHost {
    /**
     * Maps layout ids of views that have no binding expressions to slots 4 to 8 of the nine-slot
     * array built by mapBindings. Slots 0 to 3 are the views the constructor reads by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bitmask of pending updates, guarded by this instance's lock: 1, 2, 4 and 8 for the observed
     * slots, 16 for the view model and 32 for the first bind. It starts at -1, with every bit set,
     * until the constructor narrows it.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout primaryFrame;
    public final FrameLayout secondaryFrame;
    public final BooleanCallbackAdapter drawerListener;

    static {
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.anchor, 5);
        sViewsWithIds.put(R.id.content_frame, 6);
        sViewsWithIds.put(R.id.customViewContainer, 7);
        sViewsWithIds.put(R.id.module_loading_indicator, 8);
    }

    public ModuleScreenBinding(View view) {
        // mapBindings fills a nine-entry array from the view tree using sViewsWithIds, and the
        // private constructor then unpacks it by index.
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds));
    }

    private ModuleScreenBinding(View view, Object[] bindings) {
        super(view, (DrawerLayout) bindings[2]);
        // Each mapped view's tag is cleared once mapping has read it.
        this.drawerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.primaryFrame = (FrameLayout) bindings[1];
        this.primaryFrame.setTag(null);
        this.secondaryFrame = (FrameLayout) bindings[3];
        this.secondaryFrame.setTag(null);
        // Storing the binding under the dataBinding tag lets it be found again from the root view.
        view.setTag(R.id.dataBinding, this);
        this.drawerListener = new BooleanCallbackAdapter(this);
        synchronized (this) {
            // Only bit 32 is set, but 32 is part of every mask tested in executeBindings. The
            // first bind therefore attaches the drawer listener and also runs every other update.
            this.dirtyFlags = 32L;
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
        // Each mask combines field bits with 16 and 32, so a new view model or the first bind
        // refreshes every dependent update. For example, 0x31 is 1 + 16 + 32: a change in slot 0,
        // a new model or the first bind each re-register slot 0 and reset the primary frame.
        if ((0x3fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                // Every slot is registered with null, which drops any earlier observation instead
                // of watching a live value.
                updateLiveDataRegistration(0, null);
            }
            if ((0x3eL & dirtyFlags) != 0L) {
                updateLiveDataRegistration(3, null);
                if ((dirtyFlags & 0x3aL) != 0L) {
                    updateLiveDataRegistration(1, null);
                }
                if ((dirtyFlags & 0x3cL) != 0L) {
                    updateLiveDataRegistration(2, null);
                }
            }
        }
        // The drawer listener is attached only on the first bind, because no other path sets bit
        // 32.
        if ((0x20L & dirtyFlags) != 0L) {
            DrawerBindings.setDrawerListener(this.drawerLayout, this.drawerListener);
        }
        if ((0x3aL & dirtyFlags) != 0L) {
            // Runs when any of 2, 8, 16 or 32 is set (0x3a). The visibility passed is always
            // false.
            DrawerBindings.setDrawerVisible(this.drawerLayout, false);
        }
        if ((dirtyFlags & 0x3cL) != 0L) {
            DrawerLayout drawerLayout = this.drawerLayout;
            Intrinsics.checkNotNullParameter(drawerLayout, "drawerLayout");
            // Locking closed keeps the user from opening the drawer by gesture. This runs for bits
            // 4, 8, 16 or 32 (0x3c).
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // Both frames are given a null fragment, the primary one under 0x31 and the secondary
            // one under 0x38.
            BindingUtils.setFragment(this.primaryFrame, null);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            BindingUtils.setFragment(this.secondaryFrame, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 starting value, means a rebind is still owed.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slots 0 to 3 each set bit 1 << slot, and only property id 0 counts as a change. Other
        // property ids and unknown slots report no change.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }

                    changed = true;
                }

                return changed;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }

                    changed = true;
                }

                return changed;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }

                    changed = true;
                }

                return changed;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }

                    changed = true;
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
        // The variable id is not checked: every call stores the argument as the view model, and an
        // argument of another type throws ClassCastException.
        this.viewModel = (FullscreenPluginViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }

        // Observers of this binding are told that property 6 changed. requestRebind then schedules
        // executeBindings to apply bit 16.
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }
}
