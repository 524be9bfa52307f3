/*
 * First introduction rule as one shared instance: a starting and a target weight table over 30
 * cells, the group {4, 5} and special gem 5. HeartGemLayout and RoundIntroduceTwoLayout both build
 * on these tables.
 */
package com.cyvelix.pirate.game.puzzle;

public class RoundIntroduceOneLayout extends GemRuleBase {
	private static final RoundIntroduceOneLayout INSTANCE = new RoundIntroduceOneLayout();

	private RoundIntroduceOneLayout() {
	}

	public static RoundIntroduceOneLayout getInstance() {
		return INSTANCE;
	}

	@Override
	public int[] createWeights() {
		// Index 4 stays 0 and index 5 holds 1; any cell not set is 0.
		int[] weights = new int[30];

		weights[0] = 5;
		weights[1] = 5;
		weights[2] = 1;

		weights[3] = 5;

		weights[5] = 1;

		weights[7] = 3;
		weights[8] = 2;

		weights[9] = 1;
		weights[10] = 2;
		weights[11] = 1;

		weights[12] = 1;
		weights[13] = 5;

		weights[15] = 4;
		weights[16] = 3;
		weights[17] = 5;

		weights[18] = 2;
		weights[19] = 1;
		weights[20] = 5;

		weights[22] = 2;
		weights[25] = 2;
		weights[26] = 1;
		weights[27] = 5;
		weights[29] = 2;
		return weights;
	}

	@Override
	protected int[] createAltWeights() {
		// Same as createWeights except that the 1 moves from index 5 to index 4, so the two tables
		// differ only in the two group cells.
		int[] weights = new int[30];

		weights[0] = 5;
		weights[1] = 5;
		weights[2] = 1;

		weights[3] = 5;

		weights[4] = 1;

		weights[7] = 3;
		weights[8] = 2;

		weights[9] = 1;
		weights[10] = 2;
		weights[11] = 1;

		weights[12] = 1;
		weights[13] = 5;

		weights[15] = 4;
		weights[16] = 3;
		weights[17] = 5;

		weights[18] = 2;
		weights[19] = 1;
		weights[20] = 5;

		weights[22] = 2;
		weights[25] = 2;
		weights[26] = 1;
		weights[27] = 5;
		weights[29] = 2;
		return weights;
	}
	
	@Override
	protected int[] createGroups() {
		return new int[] { 4, 5, };
	}
	
	@Override
	int getSpecialGem() {
		return 5;
	}
}
