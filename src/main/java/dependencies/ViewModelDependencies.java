package dependencies;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import theme.ColorSet;

/**
 * What the bar view models (BottomNavigationViewModel, ToolbarViewModel) take from the app's graph: the
 * colours of the current site theme, one ColorSet per theme change.
 */
public final class ViewModelDependencies {
    public final Flow<ColorSet> colors;

    public ViewModelDependencies(Flow<ColorSet> colors) {
        Intrinsics.checkNotNullParameter(colors, "colors");
        this.colors = colors;
    }

    public final Flow<ColorSet> getColors() {
        return colors;
    }
}
