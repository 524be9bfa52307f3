package com.cyvelix.pirate.naming;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.TypeTable;

import org.anddev.andengine.ext.d_2;

class Choice1Listener extends org.anddev.andengine.ext.d.e{
	
	final PlayerChooseScene scene;

	Choice1Listener(PlayerChooseScene owner){
		scene = owner;
	}
	
	@Override
	public void a(org.anddev.andengine.ext.d.a_2 button) {
		if (d_2.a)
			d_2.b(scene.logTag, "sure1确认选择了路飞");
		GrandLineApplication.playSoundEffect("tap.ogg");

		// ids[0] becomes the timestamp sent with the naming request and stored in GameConfig2 on
		// success.
		scene.showNameDialog(TypeTable.ids[0]);

	}
}
