package n9;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import l9.Intrinsics;

public final class a_2 extends m9.a_2 {
    @Override
    public final Random a() {
        ThreadLocalRandom threadLocalCurrent = ThreadLocalRandom.current();
        Intrinsics.d(threadLocalCurrent, "current(...)");
        return threadLocalCurrent;
    }
}
