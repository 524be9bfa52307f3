/*
 * Three public names for one linear formula, (position - start) * stride + base. For example, base
 * 10, stride 4, position 7 and start 2 give 5 * 4 + 10 = 30. All the arithmetic is plain int, so
 * large inputs wrap on overflow.
 */
package com.cyvelix.pirate.figure;

public class IndexUtil {

    private static int subtract(final int x, final int y) {
        return x - y;
    }

    public static int computeIndex(final int base, final int stride, final int position, final int start) {
        return computeIndexRaw(base, stride, position, start);
    }

    public static int computeOffset(final int base, final int stride, final int position, final int start) {
        return computeIndexRaw(base, stride, position, start);
    }

    public static int computeCell(final int base, final int stride, final int position, final int start) {
        return computeIndexRaw(base, stride, position, start);
    }

    private static int computeIndexRaw(final int base, final int stride, final int position, final int start) {
        return subtract(position, start) * stride + base;
    }
}
