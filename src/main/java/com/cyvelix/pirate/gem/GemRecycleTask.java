/*
 * Runnable queued by EnergyBar.recycleGem that calls X on the removed gem, logs it when debugging
 * is on, then passes it to the application's addTexture.
 */
package com.cyvelix.pirate.gem;

import com.cyvelix.pirate.GrandLineApplication;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.ext.DebugLog;

class GemRecycleTask implements Runnable {
	final EnergyBar owner;
	private final d gem;

	GemRecycleTask(EnergyBar energyBar, d gem) {
		owner = energyBar;
		this.gem = gem;
	}

	@Override
	public void run() {
		gem.X();
		if (DebugLog.enabled) {
			DebugLog.debug("ChooseGem", "removeGem ... recyleGemSprite is "
					+ gem);
		}
		GrandLineApplication.getInstance().addTexture(gem);
	}
}
