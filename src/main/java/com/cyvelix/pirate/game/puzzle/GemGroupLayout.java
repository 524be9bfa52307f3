/*
 * Supplies the gem-group lesson's board rule as one shared instance. It holds a 30-entry starting
 * weight table, a 30-entry alternate table, the group {2, 3, 9, 15, 21, 22, 23} and special gem
 * 23. GemPuzzleScene loads the starting table, starts a drag only on cell 23 and follows it only
 * over group members, then passes the board's valid indices to matchesAltWeights.
 */
package com.cyvelix.pirate.game.puzzle;

public class GemGroupLayout extends GemRuleBase {
	private static final GemGroupLayout INSTANCE = new GemGroupLayout();

	private GemGroupLayout() {
	}

	public static GemGroupLayout getInstance() {
		return INSTANCE;
	}

	@Override
	public int[] createWeights() {
		// Entries left unset stay 0, including index 23, the special gem.
		int[] weights = new int[30];

		weights[2] = 1;
		weights[3] = 2;

		weights[4] = 1;
		weights[5] = 1;
		weights[6] = 5;

		weights[7] = 3;
		weights[8] = 2;

		weights[9] = 1;
		weights[10] = 2;
		weights[11] = 1;

		weights[12] = 1;
		weights[13] = 5;
		weights[14] = 1;

		weights[15] = 2;
		weights[16] = 1;
		weights[17] = 5;

		weights[18] = 2;
		weights[19] = 1;
		weights[20] = 5;

		weights[21] = 2;
		weights[22] = 2;

		weights[25] = 2;
		weights[26] = 1;
		weights[27] = 5;

		weights[29] = 2;
		return weights;
	}

	@Override
	protected int[] createAltWeights() {
		// Differs from createWeights only at indices 2, 3, 9, 15 and 23, all group cells; for
		// example index 23 goes from 0 to 2 and index 2 from 1 to 0.
		int[] weights = new int[30];

		weights[3] = 1;

		weights[4] = 1;
		weights[5] = 1;
		weights[6] = 5;

		weights[7] = 3;
		weights[8] = 2;

		weights[9] = 2;
		weights[10] = 2;
		weights[11] = 1;

		weights[12] = 1;
		weights[13] = 5;
		weights[14] = 1;

		weights[15] = 1;
		weights[16] = 1;
		weights[17] = 5;

		weights[18] = 2;
		weights[19] = 1;
		weights[20] = 5;

		weights[21] = 2;
		weights[22] = 2;
		weights[23] = 2;

		weights[25] = 2;
		weights[26] = 1;
		weights[27] = 5;

		weights[29] = 2;
		return weights;
	}

	@Override
	protected int[] createGroups() {
		return new int[] { 2, 3, 9, 15, 21, 22, 23 };
	}

	@Override
	int getSpecialGem() {
		return 23;
	}
}
