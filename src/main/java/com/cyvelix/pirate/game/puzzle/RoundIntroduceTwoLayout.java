/*
 * Mirror of RoundIntroduceOneLayout. Its starting and target tables are swapped, the group stays
 * {4, 5}, and the special gem is one less (5 - 1 = 4), so the 1 starts in cell 4 and the target
 * has it in cell 5.
 */
package com.cyvelix.pirate.game.puzzle;

public class RoundIntroduceTwoLayout extends GemRuleBase {
	private static final RoundIntroduceTwoLayout INSTANCE = new RoundIntroduceTwoLayout();

	private RoundIntroduceTwoLayout() {
	}

	public static RoundIntroduceTwoLayout getInstance() {
		return INSTANCE;
	}

	@Override
	public int[] createWeights() {
		return RoundIntroduceOneLayout.getInstance().createAltWeights();
	}

	@Override
	protected int[] createAltWeights() {
		return RoundIntroduceOneLayout.getInstance().createWeights();
	}
	
	@Override
	protected int[] createGroups() {
		return RoundIntroduceOneLayout.getInstance().createGroups();
	}
	
	@Override
	int getSpecialGem() {
		return RoundIntroduceOneLayout.getInstance().getSpecialGem() - 1;
	}
}
