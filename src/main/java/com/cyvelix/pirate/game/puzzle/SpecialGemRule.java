/*
 * A singleton gem rule for the five-gem guide, with two 30-entry tables, the group {14, 15} and
 * special gem 14. The tables match except at entries 14 and 15, which hold 3 and 4 in weights and
 * 4 and 3 in altWeights, so matchesAltWeights detects that swap.
 */
package com.cyvelix.pirate.game.puzzle;

public class SpecialGemRule extends GemRuleBase {
    /**
     * Unlike the other rules this field is not final, so reassigning it would change what
     * getInstance() returns.
     */
    private static SpecialGemRule INSTANCE = new SpecialGemRule();

    private SpecialGemRule() { }

    public static SpecialGemRule getInstance() {
        return INSTANCE;
    }

    @Override
    public int[] createWeights() {
        // Indices 1, 7, 16, 19 and 25 are left at 0.
        int[] result = new int[30];

        result[0] = 5;
        result[2] = 2;
        result[3] = 3;
        result[4] = 2;
        result[5] = 1;
        result[6] = 5;
        result[8] = 2;
        result[9] = 3;
        result[10] = 2;
        result[11] = 1;
        result[12] = 1;
        result[13] = 5;
        result[14] = 3;
        result[15] = 4;
        result[17] = 2;
        result[18] = 2;
        result[20] = 1;
        result[21] = 3;
        result[22] = 4;
        result[23] = 5;
        result[24] = 2;
        result[26] = 1;
        result[27] = 3;
        result[28] = 4;
        result[29] = 5;

        return result;
    }

    @Override
    protected int[] createAltWeights() {
        int[] result = new int[30];

        result[0] = 5;
        result[2] = 2;
        result[3] = 3;
        result[4] = 2;
        result[5] = 1;
        result[6] = 5;
        result[8] = 2;
        result[9] = 3;
        result[10] = 2;
        result[11] = 1;
        result[12] = 1;
        result[13] = 5;
        result[14] = 4;
        result[15] = 3;
        result[17] = 2;
        result[18] = 2;
        result[20] = 1;
        result[21] = 3;
        result[22] = 4;
        result[23] = 5;
        result[24] = 2;
        result[26] = 1;
        result[27] = 3;
        result[28] = 4;
        result[29] = 5;

        return result;
    }

    @Override
    protected int[] createGroups() {
        return new int [] {14, 15};
    }

    @Override
    int getSpecialGem() {
        return 14;
    }
}
