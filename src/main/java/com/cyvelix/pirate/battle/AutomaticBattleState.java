/*
 * Player phase used while auto battle is on. It first tries to fire a fighter's active skill. If
 * none qualifies, it performs a heart action and one action per element, then switches to
 * AutoFightState. Because the state is non-blocking, entering it unlocks the board, and onEnter
 * then pauses the timer.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.model.Skill;

import org.anddev.andengine.ext.DebugLog;

public class AutomaticBattleState extends BattleState {
	private final int[] emptyInts = new int[0];
	/**
	 * Three-slot count array that PerformActionRunnable hands to every element action.
	 */
	final int[] gemCounts = new int[3];

	AutomaticBattleState(BattleManager battle) {
		super(battle);
	}

	final void performAction(GemType lType, int[] counts) {
		BattleManager battle = getBattle();
		battle.getBoard().addHealWithMode(battle, counts, lType, false);
	}

	/**
	 * Picks the first fighter, in team order, whose skill passes canTriggerSkill and whose skill
	 * state does not report ready. It unhighlights that fighter's avatar and enters
	 * SkillUsingState, which runs the skill through UseSkillRunnable and later returns to the
	 * player phase. Returns false when no fighter qualifies.
	 */
	private boolean tryUseSkill() {
		PlayerTeam playerTeam = getBattle().getBoard();
		PlayerFighter[] fighters = playerTeam.getFighters();
		for (PlayerFighter fighter : fighters) {
			Skill skill = fighter.getActiveSkill();
			if (!playerTeam.canTriggerSkill(skill, getBattle(), fighter) || skill.getState().isReady()) {
				continue;
			}
			if (DebugLog.enabled) {
				DebugLog.debug("AutomaticBattleState", "checkAndUseSkill... use skill, skill=" + skill.toString());
			}
			getBattle().getScene().getBoard().unhighlightAvatar(playerTeam.indexOf(fighter));
			getBattle().changeState(new SkillUsingState(getBattle(), new UseSkillRunnable(this, fighter)));
			return true;
		}
		return false;
	}

	@Override
	public boolean isBlocking() {
		return false;
	}

	@Override
	public void onEnter() {
		if (DebugLog.enabled) {
			DebugLog.debug("AutomaticBattleState", "onStateStart... start");
		}
		getBattle().getTimer().pause();
		if (!tryUseSkill()) {
			// delay stays 0, so every scheduled call gets 0 * offset = 0. The fight start is
			// queued after the five element actions.
			long delay = 0L;
			int offset = 1;
			performAction(GemType.heart, emptyInts);
			Element[] elements = { Element.FIRE, Element.WOOD, Element.WATER, Element.LIGHT, Element.DARK };
			int length = elements.length;
			for (int i = 0; i < length; i++) {
				Element element = elements[i];
				GrandLineApplication.getInstance().runDelayed(delay * offset, new PerformActionRunnable(this, element));
				offset += 1;
			}
			GrandLineApplication.getInstance().runDelayed(delay * offset, new StartAutoFightRunnable(this));
		}
	}

	@Override
	public void onExit() {

	}
}
