/*
 * Runs when the panel's curtain fade-out completes. It calls g(1.0f) on the panel background, then
 * runs the stored callback, which is the BattleStartRunnable that continues a stage switch.
 */
package com.cyvelix.pirate.battle2;
import org.anddev.andengine.ext.SceneTransitionListener;

class BattleFadeCallback implements SceneTransitionListener {

	final BattlePanel panel;
	private final Runnable runnable;

	BattleFadeCallback(BattlePanel battlePanel, Runnable endEntity) {
		panel = battlePanel;
		runnable = endEntity;
	}

	@Override
	public void onTransitionComplete() {
		panel.background.g(1.0f);

		runnable.run();
	}
}
