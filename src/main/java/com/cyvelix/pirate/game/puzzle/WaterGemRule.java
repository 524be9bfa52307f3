/*
 * A singleton gem rule for the water gem guide, with two 30-entry tables, the group {4, 5} and
 * special gem 5, the same group and special gem as FireGemRule. Its tables differ only at entries
 * 4 and 5, which hold 5 and 2 in weights versus 2 and 5 in altWeights.
 */
package com.cyvelix.pirate.game.puzzle;

public class WaterGemRule extends GemRuleBase {
    private static final WaterGemRule INSTANCE = new WaterGemRule();

    private WaterGemRule() { }

    public static WaterGemRule getInstance() {
        return INSTANCE;
    }

    @Override
    public int[] createWeights() {
        // Compared with FireGemRule, entry 1 is 5 rather than 1, entries 2, 3 and 5 are 2 instead
        // of 0, and entry 12 is 1 rather than 2.
        int[] result = new int[30];

        result[1] = 5;
        result[2] = 2;
        result[3] = 2;
        result[4] = 5;
        result[5] = 2;
        result[6] = 5;
        result[7] = 3;
        result[8] = 2;
        result[9] = 1;
        result[10] = 2;
        result[11] = 1;
        result[12] = 1;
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

        result[1] = 5;
        result[2] = 2;
        result[3] = 2;
        result[4] = 2;
        result[5] = 5;
        result[6] = 5;
        result[7] = 3;
        result[8] = 2;
        result[9] = 1;
        result[10] = 2;
        result[11] = 1;
        result[12] = 1;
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
        return new int[] {4, 5};
    }

    @Override
    int getSpecialGem() {
        return 5;
    }
}
