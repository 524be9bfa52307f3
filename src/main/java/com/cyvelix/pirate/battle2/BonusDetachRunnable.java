/*
 * Task that BonusPlayRunnable queues on the engine; it calls X on one finished bonus sprite.
 */
package com.cyvelix.pirate.battle2;

class BonusDetachRunnable implements Runnable {

	final BonusPlayRunnable playRunnable;
	private final BonusAnimatable figure;

	BonusDetachRunnable(BonusPlayRunnable bonusPlayRunnable,
			BonusAnimatable bonus) {
		playRunnable = bonusPlayRunnable;
		figure = bonus;
	}

	@Override
	public void run() {
		figure.X();
	}
}
