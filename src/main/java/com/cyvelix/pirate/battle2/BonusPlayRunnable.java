/*
 * Completion callback for one bonus sprite. It queues the sprite for BonusDetachRunnable, adds one
 * to the panel's shared counter, and runs the continuation once the counter reaches the batch
 * size.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.GrandLineApplication;

class BonusPlayRunnable implements Runnable {

	final BattlePanel panel;
	private final int count;
	private final Runnable runnable;
	private final BonusAnimatable figure;

	BonusPlayRunnable(BattlePanel battlePanel, int size,
			Runnable nextEntity, BonusAnimatable bonus) {
		panel = battlePanel;
		count = size;
		runnable = nextEntity;
		figure = bonus;
	}

	@Override
	public void run() {

		GrandLineApplication.getInstance().getEngine()
				.a(new BonusDetachRunnable(this, figure));

		// Example: with a batch of 2, the first completion brings the counter to 1 and waits; the
		// second brings it to 2 and runs the continuation.
		panel.bonusPlayedCount++;

		if (panel.bonusPlayedCount >= count) {
			runnable.run();
		}
	}
}
