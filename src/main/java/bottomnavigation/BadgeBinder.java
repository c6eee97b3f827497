package bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.shape.MaterialShapeDrawable;

import app.databinding.BottomNavigationBinding;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import theme.ColorSet;

/**
 * Applies badge states to menu items by position: entry i of the list goes to menu item i, not to
 * a matching tab id.
 */
@DebugMetadata(
        c = "com.example.mobile.bottomnavigation.BottomNavigationViewModelBinder$bind$7",
        f = "BottomNavigationViewModelBinder.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BadgeBinder extends SuspendLambda implements Function2 {
    public Object pair;
    public final BottomNavigationBinding binding;

    public BadgeBinder(BottomNavigationBinding binding, Continuation<? super BadgeBinder> completion) {
        super(2, (Continuation) completion);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        BadgeBinder badgeBinder = new BadgeBinder(this.binding, (Continuation) completion);
        badgeBinder.pair = value;
        return (Continuation<Unit>) (Continuation) badgeBinder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Pair pair = (Pair) this.pair;
        ColorSet colors = (ColorSet) pair.getFirst();
        List tabs = (List) pair.getSecond();
        NavigationBarView bottomNavigation = this.binding.bottomNavigation;
        Number badgeColor;
        // Mapping to keep in mind: textColor becomes the badge fill and iconColor the badge text.
        if (colors != null) {
            badgeColor = new Integer(colors.textColor);
        } else {
            badgeColor = null;
        }

        Number badgeTextColor;
        if (colors != null) {
            badgeTextColor = new Integer(colors.iconColor);
        } else {
            badgeTextColor = null;
        }

        Collection tabStates = tabs;
        // A null or empty list changes nothing, so existing badges stay as they were rather than
        // being hidden.
        if (tabStates != null && !tabStates.isEmpty()) {
            Menu menu = bottomNavigation.getMenu();
            int size = menu.size();
            for (int index = 0; index < size; index++) {
                MenuItem item = menu.getItem(index);
                // Items beyond the end of the list count as hidden; for example, 2 states for 4
                // items hide the badges on items 3 and 4.
                BadgeState tabState = (BadgeState) CollectionsKt.getOrNull(tabs, index);
                if (tabState == null) {
                    tabState = BadgeState.Hidden.INSTANCE;
                }

                boolean hidden = Intrinsics.areEqual(tabState, BadgeState.Hidden.INSTANCE);
                NavigationBarMenuView menuView = bottomNavigation.b;
                if (hidden) {
                    // Hide an existing badge; hidden tabs never get a new one
                    int itemId = item.getItemId();
                    // Hidden never creates a badge; an existing one is only made invisible and
                    // keeps its count.
                    BadgeDrawable drawable = menuView.r.get(itemId);
                    if (drawable != null) {
                        Boolean visible = Boolean.FALSE;
                        com.google.android.material.badge.BadgeState state = drawable.e;
                        state.a.t = visible;
                        state.b.t = visible;
                        drawable.setVisible(visible, false);
                    }
                } else if (tabState instanceof BadgeState.Count) {
                    int itemId = item.getItemId();
                    // -1 is View.NO_ID, so a badge cannot be keyed to it.
                    if (itemId == -1) {
                        throw new IllegalArgumentException(itemId + " is not a valid view id");
                    }

                    // Get the badge of this menu item, creating it on first use
                    SparseArray<BadgeDrawable> badgeDrawables = menuView.r;
                    BadgeDrawable drawable = badgeDrawables.get(itemId);
                    // Badges are cached per item id, so later emissions reuse and update the same
                    // drawable.
                    if (drawable == null) {
                        Context context = menuView.getContext();
                        drawable = new BadgeDrawable(context, null);
                        badgeDrawables.put(itemId, drawable);
                    }

                    if (itemId == -1) {
                        throw new IllegalArgumentException(itemId + " is not a valid view id");
                    }

                    // Find the item view showing this menu item
                    NavigationBarItemView[] buttons = menuView.f;
                    NavigationBarItemView itemView;
                    findItemView: {
                        // If no item view has this id, the badge is stored but not attached to any
                        // view.
                        if (buttons != null) {
                            int length = buttons.length;
                            for (int buttonIndex = 0; buttonIndex < length; buttonIndex++) {
                                itemView = buttons[buttonIndex];
                                if (itemView.getId() == itemId) {
                                    break findItemView;
                                }
                            }
                        }

                        itemView = null;
                    }

                    if (itemView != null) {
                        itemView.setBadge(drawable);
                    }

                    // Negative counts are clamped to 0; for example, -3 shows as 0.
                    int count = Math.max(0, ((BadgeState.Count) tabState).count);
                    com.google.android.material.badge.BadgeState state = drawable.e;
                    com.google.android.material.badge.BadgeState.State currentState = state.b;
                    int currentCount = currentState.m;
                    TextDrawableHelper textDrawableHelper = drawable.c;
                    // The count is written and the badge redrawn only on change, so a repeated
                    // count does no redraw.
                    if (currentCount != count) {
                        state.a.m = count;
                        currentState.m = count;
                        textDrawableHelper.d = true;
                        drawable.e();
                        drawable.h();
                        drawable.invalidateSelf();
                    }

                    // A counted badge is made visible every time, which undoes an earlier hide.
                    Boolean visible = Boolean.TRUE;
                    state.a.t = visible;
                    state.b.t = visible;
                    drawable.setVisible(visible, false);
                    // With a null ColorSet, the existing badge colors are left as they were.
                    if (badgeColor != null) {
                        int color = badgeColor.intValue();
                        Integer overridingColor = color;
                        state.a.e = overridingColor;
                        Integer currentColor = color;
                        state.b.e = currentColor;
                        ColorStateList colorStateList = ColorStateList.valueOf(state.b.e);
                        MaterialShapeDrawable shapeDrawable = drawable.b;
                        if (shapeDrawable.a.c != colorStateList) {
                            shapeDrawable.l(colorStateList);
                            drawable.invalidateSelf();
                        }
                    }

                    if (badgeTextColor != null) {
                        int textColor = badgeTextColor.intValue();
                        // Text color is rewritten only when it differs from the current paint
                        // color.
                        if (textDrawableHelper.a.getColor() != textColor) {
                            Integer overridingTextColor = textColor;
                            state.a.f = overridingTextColor;
                            Integer currentTextColor = textColor;
                            state.b.f = currentTextColor;
                            drawable.f();
                        }
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object pair, Object completion) {
        return ((BadgeBinder) (Object) this.create(pair, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
