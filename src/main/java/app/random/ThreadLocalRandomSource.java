/*
 * Supplies a Random by reading it from a RandomHolder on each call, throwing if the holder returns
 * null.
 */
package app.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends RandomSource {
    public final RandomHolder randomHolder = new RandomHolder();

    /**
     * Returns the holder's current value on every call.
     */
    @Override
    public final Random getRandom() {
        Random random = this.randomHolder.get();
        Intrinsics.checkNotNullExpressionValue(random, "get(...)");
        return random;
    }
}
