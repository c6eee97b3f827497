package toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Models the state of the navigation button.
 */
public abstract class NavigationState {
    public final Function0<Unit> onAction;

    /**
     * onAction is invoked by ToolbarBindContinuation; equality is identity, because equals is not
     * overridden.
     */
    public NavigationState(Function0<Unit> onAction) {
        this.onAction = onAction;
    }
}
