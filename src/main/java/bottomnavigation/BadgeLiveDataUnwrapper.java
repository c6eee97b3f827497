/*
 * Identity function that returns its argument. Used as the switchMap mapper, it makes badgedTabs
 * follow whichever inner LiveData the tabs holder carries.
 */
package bottomnavigation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BadgeLiveDataUnwrapper extends Lambda implements Function1 {
    public static final BadgeLiveDataUnwrapper INSTANCE = new BadgeLiveDataUnwrapper(1);

    @Override
    public final Object invoke(Object p0) {
        return p0;
    }

    public BadgeLiveDataUnwrapper(int arity) {
        super(arity);
    }
}
