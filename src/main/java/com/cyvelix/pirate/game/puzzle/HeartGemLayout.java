/*
 * Heart-gem lesson rule as one shared instance: it starts from RoundIntroduceOneLayout's weights,
 * with group {2, 3} and special gem 3.
 */
package com.cyvelix.pirate.game.puzzle;

public class HeartGemLayout extends GemRuleBase {
	private static final HeartGemLayout INSTANCE = new HeartGemLayout();

	private HeartGemLayout() {
	}

	public static HeartGemLayout getInstance() {
		return INSTANCE;
	}

	@Override
	public int[] createWeights() {
		return RoundIntroduceOneLayout.getInstance().createWeights();
	}

	@Override
	protected int[] createAltWeights() {
		// Matches RoundIntroduceOneLayout's starting table except that indices 2 and 3 trade
		// values (1 and 5 become 5 and 1), so the target differs only in the two group cells.
		int[] weights = new int[30];

		weights[0] = 5;
		weights[1] = 5;
		weights[2] = 5;

		weights[3] = 1;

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
	protected int[] createGroups() {
		return new int[] { 2, 3, };
	}

	@Override
	int getSpecialGem() {
		return 3;
	}

}
