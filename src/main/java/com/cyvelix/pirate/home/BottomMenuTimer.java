/*
 * Keeps a countdown panel in step with two sources, the player's money and the gift item count. It
 * registers as a listener on both managers and recomputes the value after each change.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.player.ExpListener;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.goldshop.GiftPackageManager;
import com.cyvelix.pirate.goldshop.ItemCountListener;

public class BottomMenuTimer extends CountdownPanel implements ExpListener,
		ItemCountListener {

	private long stamina;
	private int bonus;

	public BottomMenuTimer(float x, float y) {
		super(x, y, GrandLineApplication.getTextureRegion("bottom_menu_3.png"));

		GamePlayerManager data = GamePlayerManager.getInstance();
		stamina = data.getMoney();
		data.addExpListener(this);

		GiftPackageManager giftsData = GiftPackageManager.getInstance();
		bonus = giftsData.getItemCount();
		giftsData.addListener(this);

		// The initial value is computed from the values read just above, before any listener
		// fires.
		setCountdown(computeTimeLeft());
	}

	/**
	 * Uses integer division: money 95 with item count 2 gives 95 / 30 + 2 = 3 + 2 = 5.
	 */
	private long computeTimeLeft() {
		return stamina / 30L + bonus;
	}

	@Override
	public void onItemCountChanged(int count) {
		bonus = count;
		setCountdown(computeTimeLeft());
	}

	@Override
	public void onExpChanged(long money) {
		stamina = money;
		setCountdown(computeTimeLeft());
	}

}
