package com.cyvelix.pirate.naming;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.TypeTable;

import org.anddev.andengine.ext.d_2;

class Choice2Listener extends org.anddev.andengine.ext.d.e{
	
	final PlayerChooseScene scene;

	Choice2Listener(PlayerChooseScene owner){
		scene = owner;
	}
	
	@Override
	public void a(org.anddev.andengine.ext.d.a_2 button) {
		if (d_2.a)
			d_2.b(scene.logTag, "sure2确认选择了索隆");
		GrandLineApplication.playSoundEffect("tap.ogg");
		
		// ids[1] becomes the timestamp sent with the naming request and stored in GameConfig2 on
		// success.
		scene.showNameDialog(TypeTable.ids[1]);

	}
}
