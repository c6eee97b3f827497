/*
 * Hands out the calling thread's ThreadLocalRandom, so threads never share one generator.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import kotlin.jvm.internal.Intrinsics;

public final class JdkThreadLocalRandomSource extends RandomSource {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom threadLocalCurrent = ThreadLocalRandom.current();
        // Throws if current() returned null; it returns non-null.
        Intrinsics.checkNotNullExpressionValue(threadLocalCurrent, "current(...)");
        return threadLocalCurrent;
    }
}
