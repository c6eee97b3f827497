/*
 * Adds one throwable to another as suppressed, using a Throwable.addSuppressed method found by
 * reflection. The method is looked up once, in SuppressedMethodHolder's static initializer. If no
 * matching method is found the call does nothing, and any failure during the call is rethrown
 * unchecked.
 */
package throwable;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public class ThrowableSuppressor {

    public void suppressReflectively(Throwable t, Throwable suppressed) {
        try {
            // Both arguments must be non-null; a failed check is caught and rethrown by the catch
            // below.
            Intrinsics.checkNotNullParameter(t, "cause");
            Intrinsics.checkNotNullParameter(suppressed, "exception");
            Method method = SuppressedMethodHolder.addSuppressedMethod;
            if (method != null) {
                // Errors thrown by addSuppressed itself arrive wrapped in
                // InvocationTargetException, which the catch rethrows as is.
                method.invoke(t, suppressed);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class SuppressedMethodHolder {
        public static final Method addSuppressedMethod;

        static {
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNull(methods);
            Method initAddSuppressedMethod = null;
            // The first match wins: the method must be named addSuppressed and take exactly one
            // parameter of type Throwable.
            for (Method m : methods) {
                if (Intrinsics.areEqual(m.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = m.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    // One parameter gives its type; any other count gives null, which never equals
                    // Throwable.class.
                    Object singleOrNull = parameterTypes.length == 1 ? parameterTypes[0] : null;
                    if (Intrinsics.areEqual(singleOrNull, Throwable.class)) {
                        initAddSuppressedMethod = m;
                        break;
                    }
                }
            }
            // Stays null when nothing matches, which makes suppressReflectively do nothing.
            addSuppressedMethod = initAddSuppressedMethod;

            // getSuppressed is searched for as well, but the result is not kept.
            int getSuppressedIndex = 0;
            while (getSuppressedIndex < methods.length
                    && !Intrinsics.areEqual(methods[getSuppressedIndex].getName(), "getSuppressed")) {
                getSuppressedIndex++;
            }
        }
    }

}
