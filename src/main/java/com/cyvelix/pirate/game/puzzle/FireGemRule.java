/*
 * A singleton gem rule built from two 30-entry tables, the group {4, 5} and special gem 5. The
 * tables differ only at entries 4 and 5: weights has 5 at index 4 and 0 at index 5, and altWeights
 * the reverse, so matchesAltWeights tells the two arrangements apart.
 */
package com.cyvelix.pirate.game.puzzle;

public class FireGemRule extends GemRuleBase {
    private static final FireGemRule INSTANCE = new FireGemRule();

    private FireGemRule() { }

    public static FireGemRule getInstance() {
        return INSTANCE;
    }
    @Override
    public int[] createWeights() {
        // Indices not assigned below stay 0, since a new int array starts zeroed.
        int[] result = new int[30];

        result[1] = 1;
        result[4] = 5;
        result[6] = 5;
        result[7] = 3;
        result[8] = 2;
        result[9] = 1;
        result[10] = 2;
        result[11] = 1;
        result[12] = 2;
        result[13] = 5;
        result[15] = 4;
        result[16] = 3;
        result[17] = 5;
        result[18] = 2;
        result[19] = 1;
        result[20] = 5;
        result[22] = 2;
        result[25] = 2;
        result[26] = 1;
        result[27] = 5;
        result[29] = 2;

        return result;
    }

    @Override
    protected int[] createAltWeights() {
        int[] result = new int[30];

        result[1] = 1;
        result[5] = 5;
        result[6] = 5;
        result[7] = 3;
        result[8] = 2;
        result[9] = 1;
        result[10] = 2;
        result[11] = 1;
        result[12] = 2;
        result[13] = 5;
        result[15] = 4;
        result[16] = 3;
        result[17] = 5;
        result[18] = 2;
        result[19] = 1;
        result[20] = 5;
        result[22] = 2;
        result[25] = 2;
        result[26] = 1;
        result[27] = 5;
        result[29] = 2;

        return result;
    }


    @Override
    protected int[] createGroups() {
        // This builds a new array on each call, but GemRuleBase calls it once per instance and
        // this class has a single instance.
        return new int [] {4, 5};
    }

    @Override
    int getSpecialGem() {
        return 5;
    }
}
