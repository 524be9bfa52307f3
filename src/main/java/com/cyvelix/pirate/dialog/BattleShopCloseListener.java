/*
 * Close-button listener for a BattleShopDialog: each press plays the tap sound and then asks the
 * owning dialog to close.
 */
package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;

class BattleShopCloseListener extends AndButtonListener {

	final BattleShopDialog owner;
	
	BattleShopCloseListener(BattleShopDialog owner){
		this.owner=owner;
	}
	@Override
	public void onPress(AndButton button) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		owner.close();
	}

}
