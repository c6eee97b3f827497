package toolbar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsHiddenPredicate extends Lambda implements Function1 {
    public static final IsHiddenPredicate INSTANCE = new IsHiddenPredicate(1);

    // True when the state is present and not hidden.
    @Override
    public final Object invoke(Object o) {
        NavigationState state = (NavigationState) o;
        // Null counts as hidden, so null and HiddenState.NONE give false, while any other state
        // gives true.
        return !Intrinsics.areEqual(state == null ? HiddenState.NONE : state, HiddenState.NONE);
    }

    public IsHiddenPredicate(int arity) {
        super(arity);
    }
}
