/*
 * Copies TouchState's pressed state into the button's pressed field, which picks the sprite
 * AndButton draws. Each time the state turns pressed, it also calls fireClick, and so onPress.
 */
package org.anddev.andengine.ext.ui;

import org.anddev.andengine.ext.DebugLog;
import org.anddev.andengine.ext.TouchState;
import org.anddev.andengine.ext.TouchStateListener;

class AndButtonTouchListener implements TouchStateListener {

	final AndButton button;
	
	AndButtonTouchListener(AndButton button) {
		this.button = button;
	}
	
	@Override
	public void onStateChanged(TouchState state) {
		if(state.isPressed()) {
			DebugLog.debug("AndButton3", "reset press state to true!");
			button.pressed = true;
			button.fireClick();
		} else {			
			DebugLog.debug("AndButton3", "reset press state to false!");
			button.pressed = false;			
		}
	}

}
