/*
 * Runnable queued by EnergyBar.hideEnergyBar that calls X on the bar sprite.
 */
package com.cyvelix.pirate.gem;

class HideBarTask implements Runnable {
	final EnergyBar owner;

	HideBarTask(EnergyBar energyBar) {
		owner = energyBar;
	}

	@Override
	public void run() {
		owner.energyBarSprite.X();
	}
}
