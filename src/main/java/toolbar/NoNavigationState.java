package toolbar;

/**
 * The navigation state that shows no navigation button: the shared HiddenState.NONE.
 */
public final class NoNavigationState {
    public static final HiddenState INSTANCE = HiddenState.NONE;

    private NoNavigationState() {
    }
}
