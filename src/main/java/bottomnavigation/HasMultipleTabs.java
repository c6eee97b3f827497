/*
 * Maps a tab list to whether it holds more than one tab: one tab gives false, two give true, and a
 * null list throws.
 */
package bottomnavigation;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HasMultipleTabs extends Lambda implements Function1 {
    public static final HasMultipleTabs INSTANCE = new HasMultipleTabs(1);

    @Override
    public final Object invoke(Object tabs) {
        return ((List) tabs).size() > 1;
    }

    public HasMultipleTabs(int arity) {
        super(arity);
    }
}
