package com.cyvelix.pirate.leveldetail;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.LevelTable;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.ui.ExitConfirmDialog;
import com.cyvelix.pirate.ui.InfoDialog;
import com.cyvelix.pirate.ui.MessageDialog2;
import com.cyvelix.pirate.dialog.BuyEnergyDialog;

import org.anddev.andengine.ext.ui.AndButtonListener;

class MopUpTapListener extends AndButtonListener {

	final LevelDetailPanel	screen;

	MopUpTapListener(LevelDetailPanel screen) {
		this.screen = screen;
	}

	@Override
	public void onPress(AndButton button) {
		// The tap sound plays on every tap, including ones that end in a refusal dialog.
		GrandLineApplication.playSoundEffect("tap.ogg");

		// Checks run in a fixed order: VIP level, unlock, energy, then a past mop-up or money. The
		// first check that fails decides which dialog appears, so reordering them changes the
		// message the player sees.
		if (!LevelTable.isAdvanced(GamePlayerManager.getInstance().getVipLevel())) {
			// vip level for mop up is not satisfied
			new MessageDialog2(screen.island, 2131099857).close2();
		} else if (!screen.levelInfo.isUnlocked()) {

			// Not have mopped

			new InfoDialog(2131099858).close2();
		} else if (GamePlayerManager.getInstance().getEnergy() < screen.levelInfo.getEnergyCost()) {

			// Energy is not enough, ask to buy

			new BuyEnergyDialog(screen.island, true).show();
		} else if (screen.isMopped()) {

			// Mop up in past, do it

			screen.enterLevel();

		} else if (GamePlayerManager.getInstance().getMoney() >= 1L) {

			// We have enough doubloon, enter

			screen.enterLevel();
		} else {

			// We don't have enough doubloon, ask to exit

			new ExitConfirmDialog(screen.island).close2();
		}
	}

}
