/*
 * Navigation state with no button; the shared NONE, with a no-op action, is the value others
 * compare against.
 */
package toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HiddenState extends NavigationState {
    public static final HiddenState NONE = new HiddenState(NoOpAction.INSTANCE);

    public HiddenState(Function0<Unit> action) {
        super(action);
    }
}
