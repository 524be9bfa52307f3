package com.cyvelix.pirate.naming;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.TypeTable;

import org.anddev.andengine.ext.d_2;

class Choice3Listener extends org.anddev.andengine.ext.d.e{
	
	final PlayerChooseScene scene;

	Choice3Listener(PlayerChooseScene owner){
		scene = owner;
	}
	
	@Override
	public void a(org.anddev.andengine.ext.d.a_2 button) {
		if (d_2.a)
			d_2.b(scene.logTag, "sure3确认选择了娜美");
		GrandLineApplication.playSoundEffect("tap.ogg");

		// ids[2] becomes the timestamp sent with the naming request and stored in GameConfig2 on
		// success.
		scene.showNameDialog(TypeTable.ids[2]);

	}
}
