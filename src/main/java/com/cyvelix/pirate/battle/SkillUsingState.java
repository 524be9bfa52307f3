/*
 * Blocking state that uses a skill and waits for its animations. onEnter runs the skill first, so
 * anything it queues through execute is already in the list, then starts every task with a shared
 * counter. When the counter reaches the list size, or at once if the list is empty, endSkillPhase
 * moves on. It goes to RoundEndState if every enemy has died, and back to the player phase
 * otherwise.
 */
package com.cyvelix.pirate.battle;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.ext.DebugLog;

public class SkillUsingState extends BattleState {
	private List animations = new ArrayList();// 存放List<ActionTask>
	int finishedCount;
	private final Runnable onComplete;

	SkillUsingState(BattleManager battle, Runnable onComplete) {
		super(battle);
		this.onComplete = onComplete;
	}

	final void endSkillPhase() {
		if (getBattle().getCurrentFight().isAllDead()) {
			getBattle().changeState(new RoundEndState(getBattle()));
		} else {
			getBattle().startPlayerPhase();
		}
	}

	@Override
	public void execute(ActionTask animation) {
		DebugLog.debug("SkillUsingState", "add autofight animation!animation=" + animation);
		animations.add(animation);
	}

	@Override
	public boolean isBlocking() {
		return true;
	}

	@Override
	public void onEnter() {
		onComplete.run();
		finishedCount = 0;
		int count = animations.size();
		if(count <= 0){
			endSkillPhase();
		}
		for(int i = 0; i < animations.size(); i++){
			ActionTask task = (ActionTask) animations.get(i);
			task.setFinishable(new SkillAnimationCounter(this, count));
			task.start();
		}
	}

	@Override
	public void onExit() {

	}
}
