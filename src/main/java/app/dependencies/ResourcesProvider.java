/*
 * Koin singleton body that builds a ResourceProvider around the app's Android Resources. It
 * resolves the Context registered in the same Koin scope, reads its resources and wraps them in a
 * ResourceProvider. SingletonModules registers it, so this runs once per container, on the first
 * lookup of ResourceProvider.
 */
package app.dependencies;

import android.content.Context;
import android.content.res.Resources;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import resources.ResourceProvider;
import org.koin.android.error.MissingAndroidContextException;

public final class ResourcesProvider extends Lambda implements Function2 {
    public static final ResourcesProvider INSTANCE = new ResourcesProvider(2);

    public ResourcesProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        try {
            Scope single = (Scope) p0;
            ParametersHolder it = (ParametersHolder) p1;
            Intrinsics.checkNotNullParameter(single, "$this$single");
            Intrinsics.checkNotNullParameter(it, "it");
            Context androidContext;
            // Any Exception from the Context lookup, whatever its cause, is replaced by
            // MissingAndroidContextException, whose message points at androidContext() in the Koin
            // setup.
            try {
                androidContext = (Context) single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            } catch (Exception e) {
                throw new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            Resources resources = androidContext.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            // Only the Resources object is kept, not the Context it came from.
            return new ResourceProvider(resources);
        } catch (Throwable throwable) {
            // Checked and unchecked throwables, including the exception built above, pass through
            // unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the same object is thrown while Java's
        // checked-exception rule is still met.
        throw (T) thrown;
    }
}
