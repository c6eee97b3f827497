package checks;

/**
 * Argument checks for binding adapters: a null value for a required argument fails at once, naming
 * the argument.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
