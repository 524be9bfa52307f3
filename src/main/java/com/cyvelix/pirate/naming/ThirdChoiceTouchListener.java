/*
 * Touch handler for the third choice of a PlayerChooseScene. When touchEvent.g() is true, it plays
 * the third animation's finish and moves the selection to choice 3. The handler returns true on
 * every path.
 */
package com.cyvelix.pirate.naming;

import org.anddev.andengine.d.e.c;
import org.anddev.andengine.d.e.d;
import org.anddev.andengine.ext.DebugLog;
import org.anddev.andengine.f.a.a_2;

class ThirdChoiceTouchListener implements d{
	final PlayerChooseScene activity;
	ThirdChoiceTouchListener(PlayerChooseScene activity){
		this.activity = activity;
	}
	@Override
	public boolean a(a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY, c touchArea) {
		if (DebugLog.enabled) {
			DebugLog.info(activity.logTag, "getTouch3");
		}
		if (touchEvent.g()) {
			activity.playAnim3Done();
			// posY keeps the choice that was active before this touch, and selectChoice gets that
			// old value. Coming from choice 2 gives posY=2, posX=3.
			activity.posY=activity.posX;
			activity.posX=3;	
			activity.selectChoice(activity.posY);
			if (DebugLog.enabled) {
				DebugLog.info("", "选择娜美");
			}
		}
		return true;
	}
	
}
