/*
 * Blocking state that settles a round. A player at zero HP or less fails the battle. Otherwise the
 * round is closed, and if every enemy is dead, a bonus animation leads to a win or the next fight.
 * Surviving enemies mean another round starts.
 */
package com.cyvelix.pirate.battle;

import org.anddev.andengine.ext.DebugLog;

public class RoundEndState extends BattleState {
	RoundEndState(BattleManager battle) {
		super(battle);
	}

	private void endRound() {
		getBattle().endRound();
		if (getBattle().getCurrentFight().isAllDead()) {
			waitForAnimation();
		} else {
			onLose();
		}
	}

	private void waitForAnimation() {
		getBattle().getScene().getBoard().playBonusAnimation(getBattle(), new RoundEndChecker(this));
	}

	final void onWin() {
		DebugLog.debug("RoundOverState", "战斗胜利!");
		getBattle().changeState(new BattleWinState(getBattle()));
	}

	final void onNextFight() {
		getBattle().goToNextFight();
		// SceneRefreshRunnable starts the new fight with startFight once the board has switched.
		getBattle().getScene().getBoard().switchStage(getBattle().getFightNumber(), getBattle().getFightCount(), getBattle().getCurrentFight(), new SceneRefreshRunnable(this));
	}

	private void onLose() {
		getBattle().refreshHpBars();
		getBattle().startRound();
	}

	@Override
	public boolean isBlocking() {
		return true;
	}

	@Override
	public void onEnter() {
		if (getBattle().getBoard().getCurrentHp() <= 0) {
			getBattle().changeState(new BattleFailState(getBattle()));
		} else {
			endRound();
		}
	}

	@Override
	public void onExit() {

	}
}
