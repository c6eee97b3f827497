package app.random;

import java.util.Random;

/**
 * Random number generator based on [Random].
 */
public abstract class RandomSource extends RandomSources {

    /**
     * Returns the underlying {@link Random}.
     */
    public abstract Random getRandom();
}
