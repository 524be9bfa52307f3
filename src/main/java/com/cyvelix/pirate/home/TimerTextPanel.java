/*
 * Menu panel with the battle timer label. Its badge starts at the player's money in units of 30
 * and is recomputed from each exp change it is registered for.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.player.ExpListener;
import com.cyvelix.pirate.player.GamePlayerManager;

public class TimerTextPanel extends BadgedMenuPanel implements ExpListener {

	public TimerTextPanel() {
		super(GrandLineApplication.getInstance().getString(R.string.menu_battle_timer));
		GamePlayerManager playerData = GamePlayerManager.getInstance();
		setBadgeCount(toUnits(playerData.getMoney()));
		playerData.addExpListener(this);
	}

	/**
	 * Integer division rounds down: 95 gives 3, and anything below 30 gives 0.
	 */
	private long toUnits(long gold) {
		return gold / 30;
	}

	@Override
	public void onExpChanged(long currentExp) {
		setBadgeCount(toUnits(currentExp));
	}
}
