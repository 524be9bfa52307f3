/*
 * Blocking state that runs the combat phase. On entry it restores pending HP and applies buffs,
 * lets both teams attack, and collects every ActionTask the attacks queue through execute.
 * BattleManager switches its state field before onEnter runs, so queue calls made during the phase
 * land in this state's list. The collected tasks then start on a staggered schedule, and a shared
 * counter runs AutoFightOverRunnable once all of them have finished.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.GrandLineApplication;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.ext.DebugLog;

public class AutoFightState extends BattleState {
	List animations = new ArrayList();// 存放List<ActionTask>
	int attackIndex = 0;
	final boolean fromAutoBattle;

	AutoFightState(BattleManager battle, boolean autoBattle) {
		super(battle);
		fromAutoBattle = autoBattle;
	}

	/**
	 * With tasks, each start is delayed 0.3 more than the one before. For example, three tasks
	 * start at 0, 0.3 and 0.6, and the third finish reaches count and runs callback. With no
	 * tasks, callback runs at once.
	 */
	private void playAttackAnimations(Runnable callback) {
		DebugLog.debug("AutoFightState", " play attack animation !");
		// 动画完成计数器置零
		attackIndex = 0;
		int count = animations.size();
		if (count == 0) {
			callback.run();
		} else {
			float time = 0.0f;
			for (int i = 0; i < count; i++) {
				ActionTask task = (ActionTask) animations.get(i);
				task.setFinishable(new AttackAnimationCounter(this, count, callback));
				GrandLineApplication.getInstance().runDelayed(time, new AnimationStarter(this, i));
				time = time + 0.3f;
			}
		}
	}

	/**
	 * Steps run in a set order: player HP restore and HP buff, the player team's attacks, enemy
	 * buffs, the enemy team's attacks, then player fighter skills, and only afterwards the
	 * animation playback.
	 */
	private void startAttackPhase() {
		getBattle().getScene().pauseBonusView();
		getBattle().getBoard().restorePendingHp(getBattle());
		getBattle().getBoard().applyHpBuff(getBattle());
		DebugLog.debug("AutoFightState", "start atk phase!");
		PlayerTeam lBoard = getBattle().getBoard();
		NpcTeam fight = getBattle().getCurrentFight();
		lBoard.attackAll(getBattle(), fight);
		getBattle().getCurrentFight().applyBuffs(getBattle());
		fight.attackAll(getBattle(), lBoard);
		getBattle().getBoard().applyFighterSkills(getBattle());
		playAttackAnimations(new AutoFightOverRunnable(this));
	}

	@Override
	public void execute(ActionTask animation) {
		DebugLog.debug("AutoFightState", "add autofight animation!animation=" + animation);
		animations.add(animation);
	}

	@Override
	public boolean isBlocking() {
		return true;
	}

	@Override
	public void onEnter() {
		startAttackPhase();
	}

	@Override
	public void onExit() {

	}
}
