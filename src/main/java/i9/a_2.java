package i9;

public class a_2 extends throwable.ThrowableSuppressor {
    @Override
    public final void suppressReflectively(Throwable cause, Throwable exception) {
        // Throwable.addSuppressed exists from Android API 19; off Android (null) it is always
        // used.
        if (a_3.a == null || a_3.a >= 19) {
            cause.addSuppressed(exception);
        } else {
            super.suppressReflectively(cause, exception);
        }
    }

    // Android SDK level read by reflection; null when not running on Android.
    public static final class a_3 {
        public static final Integer a;

        static {
            Integer sdkInt;
            try {
                final Class<?> clazz = Class.forName("android.os.Build$VERSION");
                final Object o = clazz.getField("SDK_INT").get(null);
                if (o instanceof Integer) {
                    sdkInt = (Integer) o;
                } else {
                    sdkInt = null;
                }
            } catch (Throwable th) {
                // Any failure, including the class being absent, yields null.
                sdkInt = null;
            }
            // Zero, negative or non-Integer values are treated as off Android.
            a = sdkInt != null && (sdkInt > 0) ? sdkInt : null;
        }
    }
}
