package app.dependencies;

import android.content.Context;
import android.content.res.Resources;
import k9.Function2;
import kd.ParametersHolder;
import l9.Intrinsics;
import l9.Lambda;
import l9.Reflection;
import nd.Scope;
import yb.ResourceWrapper;
import app.errors.MissingAndroidContextException;

public final class ResourcesProvider extends Lambda implements Function2 {
    public static final ResourcesProvider INSTANCE = new ResourcesProvider(2);

    public ResourcesProvider(int i12) {
        super(i12);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The singleton provider resolves the Android Context from the scope and wraps its
        // Resources.
        try {
            Scope single = (Scope) obj;
            ParametersHolder it = (ParametersHolder) obj2;
            Intrinsics.checkNotNullParameter(single, "$this$single");
            Intrinsics.checkNotNullParameter(it, "it");
            Context androidContext;
            try {
                androidContext = (Context) single.a(null, Reflection.getOrCreateKotlinClass(Context.class));
            } catch (Exception e) {
                throw new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            Resources resources = androidContext.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            return new ResourceWrapper(resources);
        } catch (Throwable throwable) {
            // Checked exceptions pass through as they are, without being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
