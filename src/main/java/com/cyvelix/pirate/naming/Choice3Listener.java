/*
 * Press handler for choose3Button: logs when debugging is on, plays the tap sound, then opens the
 * naming dialog.
 */
package com.cyvelix.pirate.naming;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.TypeTable;

import org.anddev.andengine.ext.DebugLog;

class Choice3Listener extends AndButtonListener{
	
	final PlayerChooseScene scene;

	Choice3Listener(PlayerChooseScene owner){
		scene = owner;
	}
	
	@Override
	public void onPress(AndButton button) {
		if (DebugLog.enabled)
			DebugLog.info(scene.logTag, "sure3确认选择了娜美");
		GrandLineApplication.playSoundEffect("tap.ogg");

		// Entry 2 of TypeTable.appIds is carried through to the naming request as its userId.
		scene.showNameDialog(TypeTable.appIds[2]);

	}
}
