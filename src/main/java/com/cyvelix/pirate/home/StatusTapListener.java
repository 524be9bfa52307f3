/*
 * Shows a VIP toast based on the player's VIP level. Level 0 gets the no-VIP message and level 9
 * the max-VIP message. Any other level gets a message with that level, the result of
 * LevelTable.remainingToNext for the total charge and player level, and the level above.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.LevelTable;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.player.GamePlayerManager;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class StatusTapListener extends AndButtonListener {
	final HomeScene scene;

	StatusTapListener(HomeScene scene) {
		this.scene = scene;
	}

	@Override
	public void onPress(AndButton button) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		int vipLevel = GamePlayerManager.getInstance().getVipLevel();
		if (vipLevel == 0) {
			scene.showToast(R.string.toast_novip);
		} else if (vipLevel == 9) {
			scene.showToast(R.string.toast_maxvip);
		} else {
			final long total = GamePlayerManager.getInstance().getTotalCharge();//获取充值总额
			final int level = GamePlayerManager.getInstance().getLevel();
			long remain = LevelTable.remainingToNext(total, level);
			// For example, at VIP 3 the toast receives 3, remain and 4.
			scene.showToast(R.string.toast_vip, vipLevel, remain, vipLevel + 1);
		}
	}
}
