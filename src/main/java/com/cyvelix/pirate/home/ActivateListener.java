/*
 * Handles a press on the home screen's activate icon. When built with flag true, it plays the tap
 * sound. It then either starts a sign-in request through HomeScene or, once ActionData holds a
 * message, switches the host to a new ActionScene.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.action.ActionData;
import com.cyvelix.pirate.action.ActionScene;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class ActivateListener
	extends AndButtonListener
{
	final HomeScene	homeScene;
	private final boolean flag;

	ActivateListener(HomeScene paramHomeScene,boolean flag)
	{
		this.homeScene = paramHomeScene;
		this.flag = flag;
	}
	
	@Override
	public void onPress(AndButton paramButton)
	{
		// With flag false the press does nothing, not even the sound; HomeScene also disables the
		// button in that case.
		if (flag == false) {
			return;
		}
		GrandLineApplication.playSoundEffect("tap.ogg");
		if (ActionData.getInstance().getMessage() == null) {
			homeScene.requestSignIn();
		} else {
			homeScene.sceneHost.switchScene((BattleSession) new ActionScene(homeScene.sceneHost));
		}
	}
	
}
