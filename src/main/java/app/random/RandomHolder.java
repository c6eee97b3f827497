package app.random;

import java.util.Random;

/**
 * One {@link Random} per thread, created on the thread's first read.
 */
public final class RandomHolder extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
