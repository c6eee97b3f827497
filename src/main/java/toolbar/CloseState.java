/*
 * Navigation state drawn with the close icon and labelled close.
 */
package toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseState extends NavigationState {
    public CloseState(Function0<Unit> action) {
        super(action);
    }
}
