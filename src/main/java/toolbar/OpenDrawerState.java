/*
 * Navigation state drawn with the menu icon and labelled open-drawer.
 */
package toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenDrawerState extends NavigationState {
    public OpenDrawerState(Function0<Unit> action) {
        super(action);
    }
}
