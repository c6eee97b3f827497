/*
 * Applies a theme colour set to the bottom navigation: its background, and one shared state-based
 * tint for item text and icons. As with the other binders, invoke has create copy the shared
 * instance with the new colour set, then runs invokeSuspend on the copy. A null colour set clears
 * the background and applies a tint with no entries.
 */
package bottomnavigation;

import android.content.res.ColorStateList;

import com.google.android.material.navigation.NavigationBarView;

import app.databinding.BottomNavigationBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import theme.ColorSet;

@DebugMetadata(
        c = "com.example.mobile.bottomnavigation.BottomNavigationViewModelBinder$bind$4",
        f = "BottomNavigationViewModelBinder.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ColorBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    // The latest colour set given to create; may be null.
    public Object colorSet;
    public final BottomNavigationBinder binder;
    public final BottomNavigationBinding binding;

    public ColorBinder(BottomNavigationBinder binder, BottomNavigationBinding binding, Continuation<? super ColorBinder> completion) {
        super(2, (Continuation) completion);
        this.binder = binder;
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ColorBinder colorBinder = new ColorBinder(this.binder, this.binding, (Continuation) completion);
        colorBinder.colorSet = value;
        return (Continuation<Unit>) (Continuation) colorBinder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ColorSet colorSet = (ColorSet) this.colorSet;
        Pair defaultColor = null;
        Integer backgroundColor;
        // backgroundColor is a nullable Integer of its own, so a colour set can leave the
        // background unset even when the set itself is present.
        if (colorSet != null) {
            backgroundColor = colorSet.backgroundColor;
        } else {
            backgroundColor = null;
        }

        BottomNavigationBinding binding = this.binding;
        if (backgroundColor != null) {
            // Set the background colour of the bottom navigation, if set
            binding.bottomNavigation.setBackgroundColor(backgroundColor);
        } else {
            // Clear the background colour of the bottom navigation. Otherwise, the previous
            // value will continue to be used.
            binding.bottomNavigation.setBackground(null);
        }

        NavigationBarView bottomNavigation = binding.bottomNavigation;
        Number selectedColor;
        if (colorSet != null) {
            selectedColor = new Integer(colorSet.selectedColor);
        } else {
            selectedColor = null;
        }

        Number unselectedColor;
        if (colorSet != null) {
            unselectedColor = new Integer(colorSet.unselectedColor);
        } else {
            unselectedColor = null;
        }

        // Set the icon color selection in the bottom navigation depending on the state of the
        // icon, either selected (checked), down (pressed), or up (unselected).
        Pair[] statesToColors = new Pair[3];
        Pair checkedColor;
        if (selectedColor != null) {
            int color = selectedColor.intValue();
            // Checked and pressed both use the selected colour, so a tab shows it both while
            // selected and while being pressed.
            checkedColor = new Pair<>(new int[]{android.R.attr.state_checked}, color);
        } else {
            checkedColor = null;
        }

        // Shared with the copying loop further down, where it indexes colorArray; nothing uses it
        // before that.
        int index = 0;
        statesToColors[0] = checkedColor;
        Pair pressedColor;
        if (selectedColor != null) {
            int color = selectedColor.intValue();
            pressedColor = new Pair<>(new int[]{android.R.attr.state_pressed}, color);
        } else {
            pressedColor = null;
        }

        statesToColors[1] = pressedColor;
        if (unselectedColor != null) {
            int color = unselectedColor.intValue();
            // An empty state set matches every state, so it must stay last. ColorStateList returns
            // the colour of the first matching entry, and placing this entry first would hide the
            // selected colour.
            defaultColor = new Pair<>(new int[0], color);
        }

        statesToColors[2] = defaultColor;

        // Transform a list of state colours into a ColorStateList
        Pair[] presentColors = ArraysKt.filterNotNull(statesToColors).toArray(new Pair[0]);
        // Missing colours drop out, so with only the unselected colour set, one entry remains and
        // every state gets that colour. Example: selected S and unselected U give states
        // [checked], [pressed] and [] with colours S, S and U.
        Pair[] colorPairs = Arrays.copyOf(presentColors, presentColors.length);
        ArrayList states = new ArrayList<>(colorPairs.length);
        ArrayList colors = new ArrayList<>(colorPairs.length);
        for (Pair pair : colorPairs) {
            states.add(pair.getFirst());
            colors.add(pair.getSecond());
        }

        int[][] stateArray = (int[][]) states.toArray(new int[0][]);
        int[] colorArray = new int[colors.size()];
        Iterator iterator = colors.iterator();
        while (iterator.hasNext()) {
            colorArray[index] = ((Number) iterator.next()).intValue();
            index++;
        }

        // With no colour set both arrays are empty, and that empty list still replaces any earlier
        // tint.
        ColorStateList colorStateList = new ColorStateList(stateArray, colorArray);
        // Text and icons share one list, so labels and icons change colour together.
        bottomNavigation.setItemTextColor(colorStateList);
        bottomNavigation.setItemIconTintList(colorStateList);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object colorSet, Object completion) {
        return ((ColorBinder) (Object) this.create(colorSet, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
