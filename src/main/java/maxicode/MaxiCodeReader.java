/*
 * Decodes a MaxiCode from a binarized image by assuming the symbol fills the bounding box of every
 * black pixel. decode takes the image's black matrix, finds the tightest rectangle around all set
 * bits, and samples a 30 by 33 grid of module centres from it. That grid goes to the shared
 * Decoder, and the text, raw bytes and EC level come back wrapped in a Result with no corner
 * points. The one-argument decode passes null hints, and reset has no state to clear.
 */
package maxicode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.maxicode.decoder.Decoder;

import java.util.Map;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements Reader {

    /**
     * One empty array reused by every Result, since this reader reports no corner points.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    /**
     * A single Decoder is kept and used by every decode call on this reader.
     */
    public final Decoder decoder = new Decoder();

    @Override
    public final Result decode(BinaryBitmap image)
            throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        BitMatrix matrix = image.getBlackMatrix();

        // Find the bounding rectangle of all set bits, scanning 32-bit words
        int left = matrix.getWidth();
        // The bounds start crossed (right -1, left at the width; bottom -1, top at the height), so
        // the first set bit fixes all four; with no set bits they stay crossed and the check below
        // treats the image as empty.
        int right = -1;
        int inputHeight = matrix.getHeight();
        int bottom = -1;
        int top = inputHeight;

        for (int y = 0; y < inputHeight; y++) {
            int x32 = 0;
            while (true) {
                int rowSize = matrix.getRowSize();
                if (x32 >= rowSize) {
                    break;
                }
                // Each int of the row's bit array holds 32 pixels: bit i of word x32 is column
                // x32*32+i.
                int theBits = matrix.getRow(y, null).getBitArray()[x32];
                if (theBits != 0) {
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                    // The column of bit 0 in this word; word 2 starts at column 64.
                    int x = x32 << 5;
                    if (x < left) {
                        int bit;
                        // Finds the lowest set bit by shifting it up to bit 31. For theBits 8,
                        // 8<<31 and 8<<29 are 0, and 8<<28 is not, so bit is 3. The loop ends
                        // because theBits is nonzero.
                        for (bit = 0; theBits << 31 - bit == 0; bit++) {}
                        int candidate = bit + x;
                        if (candidate < left) left = candidate;
                    }
                    // Words whose last column cannot pass the current right edge are skipped.
                    if (x + 31 > right) {
                        int bit;
                        // Finds the highest set bit with an unsigned shift, so a set sign bit
                        // gives 31. For theBits 8 the loop stops at bit 3, since 8>>>3 is 1.
                        for (bit = 31; theBits >>> bit == 0; bit--) {}
                        int candidate = x + bit;
                        if (candidate > right) right = candidate;
                    }
                }
                x32++;
            }
        }
        int[] rect;

        // Width and height include both edges: left 10 and right 19 give a width of 10.
        if (right >= left && bottom >= top) {
            rect = new int[]{left, top, right - left + 1, bottom - top + 1};
        } else {
            rect = null;
        }
        if (rect == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int rectLeft = rect[0];
        int rectTop = rect[1];
        int width = rect[2];
        int height = rect[3];

        // The first argument is the width, so the grid is 30 columns by 33 rows.
        BitMatrix bits = new BitMatrix(30, 33);

        // Now just read off the bits
        for (int y = 0; y < 33; y++) {
            // Samples the middle of row y: with height 66, row 0 reads (33+0)/33 = 1 and row 1
            // reads (33+66)/33 = 3, each offset by rectTop.
            int yOffset = (height / 2 + y * height) / 33 + rectTop;
            for (int x = 0; x < 30; x++) {
                int xCenter = width / 2 + x * width;
                // Odd rows shift half a module right to follow the staggered hexagon rows. With
                // width 60 and x 0, an even row reads column 30/30 = 1 and an odd row reads
                // (30+30)/30 = 2, before rectLeft is added.
                if (matrix.get(((y & 1) * width / 2 + xCenter) / 30 + rectLeft, yOffset)) {
                    bits.set(x, y);
                }
            }
        }

        // The decoder maps the modules to codewords, corrects them and reads the message.
        DecoderResult decoderResult = decoder.decode(bits, hints);
        String text = decoderResult.getText();
        String ecLevel = decoderResult.getECLevel();

        Result result = new Result(text,
                decoderResult.getRawBytes(),
                NO_POINTS,
                BarcodeFormat.MAXICODE);
        // The EC level becomes metadata only when the decoder supplies one.
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public final void reset() {
    }

}
