/*
 * Badge state of one tab: the shared Hidden singleton, or a Count holding the number to show,
 * which BadgeBinder clamps at zero.
 */
package bottomnavigation;

public abstract class BadgeState {
    public static final class Hidden extends BadgeState {
        public static final BadgeState.Hidden INSTANCE = new BadgeState.Hidden();
    }

    public static final class Count extends BadgeState {
        public final int count;

        public Count(int count) {
            this.count = count;
        }
    }
}
