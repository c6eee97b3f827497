package app.random;

import java.util.Random;

import l9.l_2;

public final class ThreadLocalRandomSource extends RandomSource {
    public final RandomHolder randomHolder = new RandomHolder();

    /**
     * Returns the holder's current value, cast to Random, on every call.
     */
    @Override
    public final Random getRandom() {
        Object obj = this.randomHolder.get();
        l_2.d(obj, "get(...)");
        return (Random) obj;
    }
}
