/*
 * Applies per-tab badge state to the bottom navigation's menu items each time a combined pair of
 * colour set and badge list arrives. The shared instance keeps only the view binding. invoke asks
 * create for a fresh copy that stores the pair, then runs invokeSuspend on that copy at once, so
 * no state passes between emissions. Menu items and badge states are matched by position, and
 * items past the end of a non-empty list are treated as hidden.
 */
package bottomnavigation;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.navigation.NavigationBarView;

import app.databinding.BottomNavigationBinding;

import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import theme.ColorSet;

@DebugMetadata(
        c = "com.example.mobile.bottomnavigation.BottomNavigationViewModelBinder$bind$7",
        f = "BottomNavigationViewModelBinder.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BadgeBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the (ColorSet, List of BadgeState) pair given to create; either half may be null.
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
        ResultKt.throwOnFailure(result);
        Pair pair = (Pair) this.pair;
        ColorSet colors = (ColorSet) pair.getFirst();
        List tabs = (List) pair.getSecond();
        NavigationBarView bottomNavigation = this.binding.bottomNavigation;
        Number badgeColor;
        // The colour set is optional; when it is null no badge colours are set, so badges keep
        // whatever colours they already had.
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

        // A null or empty list leaves every badge as it is, rather than hiding them all.
        if (tabs != null && !tabs.isEmpty()) {
            Menu menu = bottomNavigation.getMenu();
            int size = menu.size();
            for (int index = 0; index < size; index++) {
                MenuItem item = menu.getItem(index);
                // Positions past the end of the list fall back to Hidden. With four menu items and
                // a list of [Count(3), Hidden], item 0 shows 3 and items 1 to 3 are hidden.
                BadgeState tabState = (BadgeState) CollectionsKt.getOrNull(tabs, index);
                if (tabState == null) {
                    tabState = BadgeState.Hidden.INSTANCE;
                }

                boolean hidden = Intrinsics.areEqual(tabState, BadgeState.Hidden.INSTANCE);
                if (hidden) {
                    // Hide an existing badge; hidden tabs never get a new one
                    int itemId = item.getItemId();
                    BadgeDrawable drawable = bottomNavigation.getBadge(itemId);
                    if (drawable != null) {
                        drawable.setVisible(false);
                    }
                } else if (tabState instanceof BadgeState.Count) {
                    // Reached only for Count states; any other BadgeState subclass falls through
                    // both branches and leaves the item's badge unchanged.
                    int itemId = item.getItemId();
                    // A badge cannot be keyed to View.NO_ID.
                    if (itemId == View.NO_ID) {
                        throw new IllegalArgumentException(itemId + " is not a valid view id");
                    }

                    // Get the badge of this menu item, creating it on first use
                    BadgeDrawable drawable = bottomNavigation.getOrCreateBadge(itemId);

                    if (itemId == View.NO_ID) {
                        throw new IllegalArgumentException(itemId + " is not a valid view id");
                    }

                    // Negative counts are clamped, so Count(-2) shows 0 while Count(5) shows 5.
                    int count = Math.max(0, ((BadgeState.Count) tabState).count);
                    drawable.setNumber(count);

                    // Visibility is set on every pass because an earlier Hidden state may have
                    // turned this badge off.
                    drawable.setVisible(true);
                    if (badgeColor != null) {
                        int color = badgeColor.intValue();
                        drawable.setBackgroundColor(color);
                    }

                    if (badgeTextColor != null) {
                        int textColor = badgeTextColor.intValue();
                        drawable.setBadgeTextColor(textColor);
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
