/*
 * Stateless predicate over ContentTabs that returns true only for non-null values. INSTANCE is the
 * single shared copy, created with an arity of one.
 */
package app.content.binding;

import app.api.sequence.ContentTabs;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NonNullFilter extends Lambda<Boolean> implements Function1<ContentTabs, Boolean> {
    public static final NonNullFilter INSTANCE = new NonNullFilter(1);

    public NonNullFilter(int arity) {
        super(arity);
    }

    @Override
    public final Boolean invoke(ContentTabs it) {
        return it != null;
    }
}
