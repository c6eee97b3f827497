/*
 * Shared one-argument function that returns Boolean TRUE when its argument is null and FALSE
 * otherwise.
 */
package toolbar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsNullPredicate extends Lambda implements Function1 {
    public static final IsNullPredicate INSTANCE = new IsNullPredicate(1);

    @Override
    public final Object invoke(Object o) {
        return o == null;
    }

    public IsNullPredicate(int arity) {
        super(arity);
    }
}
