/*
 * Data binding that drives a toolbar from a toolbar view model held in mState, observing seven of
 * its live values in slots 0 to 6. The constructor maps three views, clears their tags, creates a
 * click adapter and queues a first bind with bit 0x100. executeBindings takes and clears the dirty
 * mask under the lock and re-registers the live values whose bits are set. It then applies
 * visibility, logo, colours, title, click listener, menu items and the navigation icon. Every mask
 * contains 0x100, and all but the click-listener mask contain 0x80, so a new model or the first
 * bind refreshes everything. run reads the current navigation state when invoked.
 */
package app.databinding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListenerAdapter;

import au.edu.uow.myuow.R;

import bindings.ImageBindings;

import util.ViewVisibility;

import kotlin.jvm.internal.Intrinsics;

import welbemex.tordelor.views.Toolbar;

import theme.ColorSet;

import toolbar.NavigationState;
import toolbar.ToolbarViewModel;
import toolbar.ToolbarUtils;

import util.BindingUtils;

public final class ToolbarViewModelBinding extends BaseContainerBinding implements ClickListenerAdapter.ClickAction {
    /**
     * Pending-update bitmask guarded by this instance's lock. Bits 0x1 to 0x40 stand for slots 0
     * to 6, 0x80 for a new model and 0x100 for the first bind.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout root;
    public final ImageView logo;
    public final ClickListenerAdapter navigationClickListener;

    public ToolbarViewModelBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private ToolbarViewModelBinding(View view, Object[] bindings) {
        // bindings[1] goes to the parent, and later code reaches it as container, cast back to the
        // toolbar.
        super(view, 7, (Toolbar) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.logo = (ImageView) bindings[2];
        this.logo.setTag(null);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.navigationClickListener = new ClickListenerAdapter(this);
        synchronized (this) {
            // Only 0x100 is set, and it lies in every mask. The first bind therefore registers all
            // seven live values and applies every update, including the click listener that no
            // other path attaches.
            this.dirtyFlags = 0x100;
        }

        requestRebind();
    }

    /**
     * Runs the action of the navigation state the button shows.
     */
    @Override
    public final void run() {
        // With no view model, or no current navigation state, a click does nothing.
        NavigationState state = mState == null ? null : ((ToolbarViewModel) mState).navigationActionSource.getValue();
        if (state != null) state.onAction.invoke();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean darkContent;
        ToolbarViewModel vm = (ToolbarViewModel) mState;
        // 0x1ff covers every bit in use. If none is set, nothing is re-registered and darkContent
        // stays false.
        if ((0x1ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x191L) != 0L) {
                // Each registration ties a live value to a slot, so its later changes reach
                // onFieldChange with that slot and set bit 1 << slot. A null model registers null
                // and stops observing.
                updateLiveDataRegistration(0, vm == null ? null : vm.navigationActionSource);
            }
            if ((dirtyFlags & 0x1d2L) != 0L) {
                updateLiveDataRegistration(1, vm == null ? null : vm.colors);
                if ((dirtyFlags & 0x1c2L) != 0L) {
                    // darkContent is read only under 0x182 and 0x1c2, and every bit of both lies
                    // in 0x1c2. Whenever it is used, it has just been computed from the colour
                    // set.
                    darkContent = BindingUtils.isEnabled(colors(vm) == null ? null : colors(vm).darkContent);
                } else {
                    darkContent = false;
                }
            } else {
                darkContent = false;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                updateLiveDataRegistration(2, vm == null ? null : vm.imageUrl);
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                updateLiveDataRegistration(3, vm == null ? null : vm.toolbarVisible);
            }
            if ((dirtyFlags & 0x193L) != 0L) {
                updateLiveDataRegistration(4, vm == null ? null : vm.navigationVisible);
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                updateLiveDataRegistration(5, vm == null ? null : vm.titleSource);
            }
            if ((dirtyFlags & 0x1c2L) != 0L) {
                updateLiveDataRegistration(6, vm == null ? null : vm.menuItems);
            }
        } else {
            darkContent = false;
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            // The toolbar root gets a true visibility flag only when a model exists and its
            // toolbarVisible value is enabled; otherwise false is passed.
            this.root.setVisibility(ViewVisibility.toVisibility(vm != null && BindingUtils.isEnabled(vm.toolbarVisible.getValue())));
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            // The logo loads the model's image URL with CENTER_INSIDE scaling; a null model passes
            // a null URL.
            ImageBindings.loadImage(this.logo, vm == null ? null : vm.imageUrl.getValue(), ImageView.ScaleType.CENTER_INSIDE, null, null);
        }
        if ((0x182L & dirtyFlags) != 0L) {
            // A null colour set or a null background colour clears the background. The text colour
            // is applied only when a colour set exists.
            this.container.setBackground(colors(vm) == null || colors(vm).backgroundColor == null ? null : new ColorDrawable(colors(vm).backgroundColor));
            if (colors(vm) != null) ((Toolbar) this.container).setTitleTextColor(colors(vm).textColor);
            androidx.appcompat.widget.Toolbar appCompatToolbar = (Toolbar) this.container;
            Intrinsics.checkNotNullParameter(appCompatToolbar, "toolbar");
            // Black overflow icon on light toolbars, white otherwise.
            int overflowColor = Intrinsics.areEqual(darkContent, Boolean.TRUE) ? Color.BLACK : Color.WHITE;
            // The tint is applied only if the toolbar currently has an overflow icon.
            Drawable overflowIcon = appCompatToolbar.getOverflowIcon();
            if (overflowIcon != null) {
                ToolbarUtils.tintDrawable(overflowIcon, overflowColor);
            }
        }
        if ((0x181L & dirtyFlags) != 0L) {
            // Runs on slot 0 changes, a new model or the first bind (0x181). A null model passes a
            // null state.
            ToolbarUtils.updateNavigationDescription((Toolbar) this.container, vm == null ? null : vm.navigationActionSource.getValue());
        }
        if ((0x1a0L & dirtyFlags) != 0L) {
            ((Toolbar) this.container).setTitle(vm == null ? null : vm.titleSource.getValue());
        }
        if ((0x100L & dirtyFlags) != 0L) {
            ((Toolbar) this.container).setNavigationOnClickListener(this.navigationClickListener);
        }
        if ((dirtyFlags & 0x1c2L) != 0L) {
            // A missing model or menu list passes an empty list instead of null.
            ToolbarUtils.bindMenuItems((Toolbar) this.container, vm == null || vm.menuItems.getValue() == null ? kotlin.collections.CollectionsKt.emptyList() : vm.menuItems.getValue(), darkContent);
        }
        if ((dirtyFlags & 0x191L) != 0L) {
            // The visibility flag is true only when a model exists and navigationVisible is
            // enabled.
            ToolbarUtils.updateNavigationIcon((Toolbar) this.container, vm == null ? null : vm.navigationActionSource.getValue(), vm != null && BindingUtils.isEnabled(vm.navigationVisible.getValue()));
        }
        if ((dirtyFlags & 0x192L) != 0L) {
            androidx.appcompat.widget.Toolbar appCompatToolbar = (Toolbar) this.container;
            Number textColor = colors(vm) == null ? null : colors(vm).textColor;
            Intrinsics.checkNotNullParameter(appCompatToolbar, "toolbar");
            // The icon is tinted with the text colour only when navigationVisible is exactly TRUE
            // and a colour exists; otherwise its tint is left as is. This block comes after
            // updateNavigationIcon, which shares bits 0x10, 0x80 and 0x100, so the tint goes on
            // the icon that update set.
            if (Intrinsics.areEqual(vm == null ? null : vm.navigationVisible.getValue(), Boolean.TRUE) && textColor != null) {
                int tint = textColor.intValue();
                Drawable navigationIcon = appCompatToolbar.getNavigationIcon();
                if (navigationIcon != null) {
                    navigationIcon.setTint(tint);
                }
            }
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
        // Slots 0 to 6 each set bit 1 << slot, and only for property id 0. Any other slot returns
        // false.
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
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }

                    changed = true;
                }

                return changed;
            }
            case 5: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20;
                    }

                    changed = true;
                }

                return changed;
            }
            case 6: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40;
                    }

                    changed = true;
                }

                return changed;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked: the argument becomes the model, and any other type
        // throws ClassCastException. 0x80 is in every registration mask, so the next bind
        // re-registers all seven live values against the new model and refreshes every view except
        // the click listener.
        this.mState = (ToolbarViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 0x80;
        }

        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    /** The toolbar's current colours, or null. */
    private static ColorSet colors(ToolbarViewModel vm) {
        return vm == null ? null : vm.colors.getValue();
    }
}
