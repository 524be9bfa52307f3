package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.dialog.BuyEnergyDialog;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.ui.InfoDialog;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class StaminaTapListener extends AndButtonListener {
	final HomeScene scene;

	StaminaTapListener(HomeScene scene) {
		this.scene = scene;
	}

	@Override
	public void onPress(AndButton button) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		// This level comes from GameConfig2, so it may differ from GamePlayerManager's; any
		// positive level shows the detail dialog, while zero or below opens the stamina dialog
		// unless the energy is full, which the shop's energy row (BountyPanel) refuses first.
		int vipLevel = GameConfig2.getInstance().getVipLevel();// 得到vip等级,依据vip等级进行相应操作
		if( vipLevel > 0 ){
			new InfoDialog(R.string.dialog_stamina_detail, vipLevel).close2();
		}else if (GamePlayerManager.getInstance().isEnergyFull()) {
			new InfoDialog(R.string.not_need_recover).close2();
		}else{
			new BuyEnergyDialog(scene.sceneHost, false).show();
		}
	}

}
