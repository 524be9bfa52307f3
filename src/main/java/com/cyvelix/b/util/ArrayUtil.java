package com.cyvelix.b.util;

public class ArrayUtil {
    /**
     * Unboxes each element in order; a null element throws NullPointerException.
     */
    public static int[] toIntArray(Integer[] values) {
        int[] result = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i];
        }
        return result;
    }
}
