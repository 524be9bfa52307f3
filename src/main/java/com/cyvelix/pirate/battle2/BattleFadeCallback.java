package com.cyvelix.pirate.battle2;

class BattleFadeCallback implements org.anddev.andengine.ext.r {

	final BattlePanel panel;
	private final Runnable runnable;

	BattleFadeCallback(BattlePanel battlePanel, Runnable endEntity) {
		panel = battlePanel;
		runnable = endEntity;
	}

	@Override
	public void a() {
		// Runs before the next step, so it starts with g(1.0f) applied.
		panel.background.g(1.0f);

		runnable.run();
	}
}
