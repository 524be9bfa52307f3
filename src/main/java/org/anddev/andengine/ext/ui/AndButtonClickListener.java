/*
 * Set as the button's TouchState press listener; each tap goes to AndButtonListener.onClick when a
 * listener is set.
 */
package org.anddev.andengine.ext.ui;

import org.anddev.andengine.ext.DebugLog;
import org.anddev.andengine.ext.OnTapCallback;

class AndButtonClickListener implements OnTapCallback {

	final AndButton button;
	
	AndButtonClickListener(AndButton button) {
		this.button = button;
	}
	
	@Override
	public void onTap() {
		DebugLog.debug("AndButton3", "on clicked!");
		if(button.listener != null) {
			button.listener.onClick(button);
		}
	}
}
