/*
 * Holds two shared random sources: a serializable default, and an instance chosen once in the
 * static initializer by SDK level.
 */
package app.random;

import java.io.Serializable;

public abstract class RandomSources {
    public static final SerializableRandomSource defaultSource = new SerializableRandomSource();
    public static final RandomSource instance;

    public static final class SerializableRandomSource extends RandomSources implements Serializable {
    }

    static {
        kotlin.internal.PlatformImplementationsKt.IMPLEMENTATIONS.getClass();
        // A null SDK value falls through to JdkThreadLocalRandomSource, as does any level of 34 or
        // above.
        Integer sdkInt = throwable.PlatformThrowableSuppressor.SdkVersion.value;
        // A known SDK level below 34 uses the holder-based source.
        instance = sdkInt != null && sdkInt.intValue() < 34 ? new ThreadLocalRandomSource() : new JdkThreadLocalRandomSource();
    }
}
