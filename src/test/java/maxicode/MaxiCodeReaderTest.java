/*
 * Tests MaxiCodeReader on a symbol encoded by Okapi's MaxiCode. draw turns each hexagon into a
 * filled 12 by 10 pixel cell of a BitMatrix, shifting odd rows by half a cell. bitmap then turns
 * the matrix into a ZXing BinaryBitmap through HybridBinarizer. One test decodes a real symbol and
 * checks its text and mode; the other expects NotFoundException from an all-white image.
 */
package maxicode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;

import uk.org.okapibarcode.backend.MaxiCode;
import uk.org.okapibarcode.graphics.Hexagon;

public class MaxiCodeReaderTest {
    private static final int MODULE_WIDTH = 12;
    private static final int MODULE_HEIGHT = 10;

    /** Draws a pure MaxiCode symbol: 33 rows of 30 modules, odd rows half a module to the right. */
    private static BinaryBitmap draw(MaxiCode symbol) {
        // Width is 30 * 12 + 6 = 366 pixels, so the rightmost cell of a shifted odd row still
        // fits; height is 33 * 10 = 330.
        BitMatrix modules = new BitMatrix(30 * MODULE_WIDTH + MODULE_WIDTH / 2, 33 * MODULE_HEIGHT);
        for (Hexagon hexagon : symbol.getHexagons()) {
            int row = (int) Math.round((hexagon.centreY - 1.43) / 2.135);
            // The odd-row offset is removed before dividing, so both row parities round to columns
            // 0 to 29.
            int column = (int) Math.round((hexagon.centreX - 1.23 - (row & 1) * 1.23) / 2.46);
            // For example, row 1, column 0 fills x 6 to 17 and y 10 to 19.
            modules.setRegion(column * MODULE_WIDTH + (row & 1) * MODULE_WIDTH / 2, row * MODULE_HEIGHT,
                    MODULE_WIDTH, MODULE_HEIGHT);
        }
        return bitmap(modules);
    }

    private static BinaryBitmap bitmap(BitMatrix modules) {
        int width = modules.getWidth();
        int[] pixels = new int[width * modules.getHeight()];
        for (int i = 0; i < pixels.length; i++) {
            // Pixels are row-major, so index i is x = i % width, y = i / width; set bits become
            // opaque black, clear bits white.
            pixels[i] = modules.get(i % width, i / width) ? 0xFF000000 : 0xFFFFFFFF;
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, modules.getHeight(), pixels)));
    }

    @Test
    public void decodesASymbolToItsTextAndMode() throws Exception {
        MaxiCode symbol = new MaxiCode();
        symbol.setMode(4);
        symbol.setContent("Tordelor MaxiCode 2026");

        Result result = new MaxiCodeReader().decode(draw(symbol));

        assertEquals("Tordelor MaxiCode 2026", result.getText());
        // The reader reports the symbol's mode as a string under the ERROR_CORRECTION_LEVEL
        // metadata key.
        assertEquals("4", result.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
    }

    @Test
    public void blankImageIsNotFound() {
        BinaryBitmap blank = bitmap(new BitMatrix(90, 90));
        assertThrows(NotFoundException.class, () -> new MaxiCodeReader().decode(blank));
    }
}
