package adapters;

/**
 * Turns a dimension in pixels (as a dimension resource gives it) into a whole pixel size, rounding to
 * the nearest pixel but never rounding a non-zero size down to nothing.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int toPixelSize(float pixels) {
        int result = (int) (pixels + 0.5f);
        if (result != 0) {
            return result;
        }
        if (pixels == 0) {
            return 0;
        }
        return pixels > 0 ? 1 : -1;
    }
}
