/*
 * Marks one throwable as suppressed by another, calling Throwable.addSuppressed directly off
 * Android or from API level 19, and falling back to the superclass otherwise. SdkVersion reads the
 * level once, at class initialization, through reflection.
 */
package throwable;

public class PlatformThrowableSuppressor extends ThrowableSuppressor {
    @Override
    public final void suppressReflectively(Throwable cause, Throwable exception) {
        // A null level means the Android Build class was absent or unreadable, so the JVM method
        // is used.
        if (SdkVersion.value == null || SdkVersion.value >= 19) {
            cause.addSuppressed(exception);
        } else {
            super.suppressReflectively(cause, exception);
        }
    }

    // Android SDK level read by reflection; null when not running on Android.
    public static final class SdkVersion {
        public static final Integer value;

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
                sdkInt = null;
            }
            // A zero or negative reading is treated like no reading.
            value = sdkInt != null && (sdkInt > 0) ? sdkInt : null;
        }
    }
}
