package app.random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;

public class PlatformPiecesTest {
    @Test
    public void offAndroidTheDefaultSourceIsThreadLocalRandom() {
        // No android.os.Build here, so the SDK level is unknown and the JDK's generator is used.
        assertSame(ThreadLocalRandom.current(), RandomSources.instance.getRandom());
    }

    @Test
    public void holderSourceKeepsOneGeneratorPerThread() throws Exception {
        ThreadLocalRandomSource source = new ThreadLocalRandomSource();
        Random mine = source.getRandom();
        assertSame(mine, source.getRandom());
        Random[] other = new Random[1];
        Thread thread = new Thread(() -> other[0] = source.getRandom());
        thread.start();
        thread.join();
        assertNotSame(mine, other[0]);
    }

    @Test
    public void suppressorAttachesTheException() {
        Throwable cause = new IllegalStateException("cause");
        Throwable suppressed = new RuntimeException("suppressed");
        new i9.a_2().suppressReflectively(cause, suppressed);
        assertArrayEquals(new Throwable[]{suppressed}, cause.getSuppressed());
    }
}
