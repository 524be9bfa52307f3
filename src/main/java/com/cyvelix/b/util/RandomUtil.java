/*
 * Random helpers over one shared java.util.Random, including an index picked with probability
 * proportional to integer weights.
 */
package com.cyvelix.b.util;

import java.util.Random;

public class RandomUtil {
    private static final Random random = new Random();

    public static final float randomFloat(float from, float to) {
        return random.nextFloat() * (to - from) + from;
    }

    public static final int randomInt(int upperBound) {
        return random.nextInt(upperBound);
    }

    /**
     * The result lies in [from, to); to must exceed from, or nextInt throws
     * IllegalArgumentException.
     */
    public static final int randomInt(int from, int to) {
        return randomInt(to - from) + from;
    }

    /**
     * With weights {1, 3}, total is 4 and rand is 0..3: 0 picks index 0, and 1 to 3 pick index 1.
     * The sum of the weights must be positive.
     */
    public static final int randomWeightedIndex(int[] weights) {
        int total = 0;
        for (int weight : weights) {
            total += weight;
        }
        int rand = random.nextInt(total);
        int base = 0;
        for (int i = 0; i < weights.length; i++) {
            base += weights[i];
            if (base > rand) {
                return i;
            }
        }
        return weights.length - 1;
    }
}
