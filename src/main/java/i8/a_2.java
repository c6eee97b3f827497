package i8;

import b8.b_2;

import j8.c_2;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

import v7.d_2;
import v7.e_2;
import v7.f_2;
import v7.j_2;
import v7.l_2;
import v7.n_2;
import v7.o_2;
import v7.p_2;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class a_2 implements l_2 {

    /**
     * Shared empty point array attached to every result.
     */
    public static final p_2[] b = new p_2[0];

    /**
     * One decoder instance, reused by every call on this reader.
     */
    public final c_2 a = new c_2();

    @Override
    public final n_2 a(v7.c_2 image)
            throws j_2, d_2, f_2 {
        // Same as the two-argument form with no hints.
        return b(image, null);
    }

    @Override
    public final n_2 b(v7.c_2 image, Map<e_2, ?> hints)
            throws j_2, d_2, f_2 {
        b_2 matrix = image.a();

        // Find the bounding rectangle of all set bits, scanning 32-bit words
        int left = matrix.d;
        int right = -1;
        int inputHeight = matrix.e;
        int bottom = -1;
        int top = inputHeight;

        for (int y = 0; y < inputHeight; y++) {
            int x32 = 0;
            while (true) {
                int rowSize = matrix.f;
                if (x32 >= rowSize) {
                    break;
                }
                // Row-major 32-bit words: word x32 of row y covers columns 32*x32 to 32*x32+31.
                int theBits = matrix.g[rowSize * y + x32];
                if (theBits != 0) {
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                    // For example, word 2 starts at column 64.
                    int x = x32 << 5;
                    if (x < left) {
                        int bit;
                        // Finds the lowest set bit; ends because theBits is non-zero.
                        for (bit = 0; theBits << 31 - bit == 0; bit++) {}
                        int candidate = bit + x;
                        if (candidate < left) left = candidate;
                    }
                    if (x + 31 > right) {
                        int bit;
                        // The unsigned shift finds the highest set bit.
                        for (bit = 31; theBits >>> bit == 0; bit--) {}
                        int candidate = x + bit;
                        if (candidate > right) right = candidate;
                    }
                }
                x32++;
            }
        }
        int[] rect;

        if (right >= left && bottom >= top) {
            // Bounds are inclusive: left 10 and right 39 give width 30.
            rect = new int[]{left, top, right - left + 1, bottom - top + 1};
        } else {
            rect = null;
        }
        // Thrown when the image has no set bit at all.
        if (rect == null) {
            throw j_2.f;
        }
        int rectLeft = rect[0];
        int rectTop = rect[1];
        int width = rect[2];
        int height = rect[3];

        // 30 columns fit in one word, so wordsPerRow is 1 across 33 rows.
        int wordsPerRow = (30 + 31) / 32;
        int[] bits = new int[wordsPerRow * 33];

        // Now just read off the bits
        for (int y = 0; y < 33; y++) {
            // Samples the vertical centre of each row; height 66 and y 0 give one row below
            // rectTop.
            int yOffset = (height / 2 + y * height) / 33 + rectTop;
            for (int x = 0; x < 30; x++) {
                int xCenter = width / 2 + x * width;
                // Odd rows sit half a module to the right; width 60 and x 0 sample column 1 on
                // even rows, 2 on odd rows.
                if (matrix.b(((y & 1) * width / 2 + xCenter) / 30 + rectLeft, yOffset)) {
                    bits[x / 32 + y * wordsPerRow] |= 1 << (x & 0x1f);
                }
            }
        }

        c_2 decoder = a;

        // Map each module to its codeword bit
        byte[] codewords = new byte[144];
        for (int y = 0; y < 33; y++) {
            // Negative entries mark modules that carry no codeword bit.
            int[] bitNumbers = j8.a_2.a[y];
            for (int x = 0; x < 30; x++) {
                int bit = bitNumbers[x];
                if (bit >= 0 && (bits[x / 32 + y * wordsPerRow] >>> (x & 0x1f) & 1) != 0) {
                    // Six bits per codeword, first bit most significant: bit 7 sets 0x10 in
                    // codewords[1].
                    codewords[bit / 6] |= (byte) (1 << 5 - bit % 6);
                }
            }
        }

        // The first 10 codewords are corrected before the mode is read from them.
        decoder.a(codewords, 0, 10, 10, 0);
        // Mode is the low four bits of the first codeword; only 2 to 5 are accepted.
        int mode = codewords[0] & 0xf;
        byte[] datawords;
        if (mode != 2 && mode != 3 && mode != 4) {
            if (mode != 5) {
                throw f_2.a();
            }
            decoder.a(codewords, 20, 68, 56, 1);
            decoder.a(codewords, 20, 68, 56, 2);
            datawords = new byte[78];
        } else {
            decoder.a(codewords, 20, 84, 40, 1);
            decoder.a(codewords, 20, 84, 40, 2);
            datawords = new byte[94];
        }
        // Codewords 10 to 19 are skipped: mode 5 gives 10 + 68 = 78 datawords, modes 2 to 4 give
        // 10 + 84 = 94.
        System.arraycopy(codewords, 0, datawords, 0, 10);
        System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);

        StringBuilder builder = new StringBuilder(144);
        if (mode != 2 && mode != 3) {
            if (mode != 4) {
                if (mode == 5) {
                    builder.append(j8.b_2.b(1, datawords, 77));
                }
            } else {
                builder.append(j8.b_2.b(1, datawords, 93));
            }
        } else {
            String firstField;
            if (mode == 2) {
                int value = j8.b_2.a(datawords,
                        new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17,
                        18, 7, 8, 9, 10, 11, 12, 1, 2});
                // The length field sets how many zeros pad the number; length 5 and value 42 give
                // "00042".
                firstField = new DecimalFormat("0000000000".substring(0, j8.b_2.a(datawords, new byte[]{39, 40, 41, 42, 31, 32})))
                        .format(value);
            } else {
                // Each character is a 6-bit index into charSets[0].
                char[] chars = new char[6];
                String[] charSets = j8.b_2.a;
                chars[0] = charSets[0].charAt(j8.b_2.a(datawords, new byte[]{39, 40, 41, 42, 31, 32}));
                chars[1] = charSets[0].charAt(j8.b_2.a(datawords, new byte[]{33, 34, 35, 36, 25, 26}));
                chars[2] = charSets[0].charAt(j8.b_2.a(datawords, new byte[]{27, 28, 29, 30, 19, 20}));
                chars[3] = charSets[0].charAt(j8.b_2.a(datawords, new byte[]{21, 22, 23, 24, 13, 14}));
                chars[4] = charSets[0].charAt(j8.b_2.a(datawords, new byte[]{15, 16, 17, 18, 7, 8}));
                chars[5] = charSets[0].charAt(j8.b_2.a(datawords, new byte[]{9, 10, 11, 12, 1, 2}));
                firstField = String.valueOf(chars);
            }
            // Pads to three digits, so 7 becomes "007".
            NumberFormat threeDigits = new DecimalFormat("000");
            String secondField = threeDigits.format(j8.b_2.a(datawords, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
            String thirdField = threeDigits.format(j8.b_2.a(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
            builder.append(j8.b_2.b(10, datawords, 84));
            // After this 7-character prefix the fields go in at index 9, two characters past it;
            // otherwise at the start.
            if (builder.toString().startsWith("[)>\u001e01\u001d")) {
                builder.insert(9, firstField + "\u001d" + secondField + "\u001d" + thirdField + "\u001d");
            } else {
                builder.insert(0, firstField + "\u001d" + secondField + "\u001d" + thirdField + "\u001d");
            }
        }
        String text = builder.toString();
        // The mode number is reported as the error-correction level.
        String ecLevel = String.valueOf(mode);

        n_2 result = new n_2(text,
                datawords,
                b,
                v7.a_2.MAXICODE);
        if (ecLevel != null) {
            result.b(o_2.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public final void c() {
    }

}
