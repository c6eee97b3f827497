/*
 * Checks the platform random sources and the throwable suppressor under Robolectric: which
 * generator the default source picks, that the holder source keeps one generator per thread, and
 * that a suppressed exception is attached to its cause.
 */
package app.random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Runs on Android (Robolectric): outside it, reading android.os.Build would spoil the JVM for later tests. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlatformPiecesTest {
    @Test
    public void fromSdk34TheDefaultSourceIsThreadLocalRandom() {
        // SDK 35 here, so the JDK's generator is used rather than the per-thread holder.
        assertSame(ThreadLocalRandom.current(), RandomSources.instance.getRandom());
    }

    @Test
    public void holderSourceKeepsOneGeneratorPerThread() throws Exception {
        // Each thread gets its own generator; a second thread must not be given this thread's one.
        ThreadLocalRandomSource source = new ThreadLocalRandomSource();
        Random mine = source.getRandom();
        assertSame(mine, source.getRandom());
        Random[] other = new Random[1];
        // A one-element array carries the result out of the lambda, and join makes that write
        // visible before the check.
        Thread thread = new Thread(() -> other[0] = source.getRandom());
        thread.start();
        thread.join();
        assertNotSame(mine, other[0]);
    }

    @Test
    public void suppressorAttachesTheException() {
        Throwable cause = new IllegalStateException("cause");
        Throwable suppressed = new RuntimeException("suppressed");
        // The suppressed exception is attached through reflection and must then be the cause's
        // only suppressed entry.
        new throwable.PlatformThrowableSuppressor().suppressReflectively(cause, suppressed);
        assertArrayEquals(new Throwable[]{suppressed}, cause.getSuppressed());
    }
}
