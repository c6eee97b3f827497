/*
 * Navigation state drawn with the back icon and labelled browser back.
 */
package toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackState extends NavigationState {
    public BackState(Function0<Unit> action) {
        super(action);
    }
}
