/*
 * Queued animation that shows the bottom bar's heal effect with the two stored values, then
 * reports completion immediately after calling showHeal. A null callback is skipped.
 */
package com.cyvelix.pirate.battle;

class SwitchFightAnimation extends ActionTask {
	final BattleManager battle;
	private final int fightIndex;
	private final int subIndex;

	SwitchFightAnimation(BattleManager battle, int fightIndex, int subIndex) {
		super();
		this.battle = battle;
		this.fightIndex = fightIndex;
		this.subIndex = subIndex;
	}

	@Override
	protected void execute(Finishable callback) {
		battle.getScene().getBoard().getBottomBar().showHeal(fightIndex, subIndex);
		if (callback != null) {
			callback.finish();
		}
	}
}
