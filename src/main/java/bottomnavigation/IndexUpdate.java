package bottomnavigation;

/**
 * A request to show the tab at index (a tap on a bottom navigation tab). Every tap is a new instance, so
 * tapping the same tab twice is seen twice.
 */
public final class IndexUpdate {
    public final int index;

    public IndexUpdate(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    @Override
    public final String toString() {
        return "IndexUpdate(index=" + index + ")";
    }
}
