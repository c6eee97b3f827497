/*
 * Navigation state drawn with the back icon and labelled close-drawer.
 */
package toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseDrawerState extends NavigationState {
    public CloseDrawerState(Function0<Unit> action) {
        super(action);
    }
}
