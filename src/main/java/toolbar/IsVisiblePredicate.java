/*
 * Shared one-argument predicate that compares a NavigationState against HiddenState.NONE.
 */
package toolbar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsVisiblePredicate extends Lambda implements Function1 {
    public static final IsVisiblePredicate INSTANCE = new IsVisiblePredicate(1);

    // True when the state is present and not hidden.
    @Override
    public final Object invoke(Object o) {
        NavigationState state = (NavigationState) o;
        // Null is swapped for NONE first, so null and NONE both give false, and a BackState gives
        // true.
        return !Intrinsics.areEqual(state == null ? HiddenState.NONE : state, HiddenState.NONE);
    }

    public IsVisiblePredicate(int arity) {
        super(arity);
    }
}
