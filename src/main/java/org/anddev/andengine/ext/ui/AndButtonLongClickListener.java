/*
 * Set as the button's TouchState release listener; it forwards to AndButtonListener.onLongClick
 * when a listener is set.
 */
package org.anddev.andengine.ext.ui;

import org.anddev.andengine.ext.DebugLog;
import org.anddev.andengine.ext.OnLongPressCallback;

class AndButtonLongClickListener implements OnLongPressCallback {

	final AndButton button;
	
	AndButtonLongClickListener(AndButton button) {
		this.button = button;
	}
	
	@Override
	public void onLongPress() {
		DebugLog.debug("AndButton3", "on long clicked!");
		if(button.listener != null) {
			button.listener.onLongClick(button);
		}
	}

}
