/*
 * Runnable posted to the application handler that shows or hides the UC SDK float button on the
 * activity held in UcSdk.activity, printing any listener exception.
 */
package com.cyvelix.pirate.sdk;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

class FloatButtonToggler implements Runnable {
	
	private final boolean visible;

	FloatButtonToggler(boolean visible) {
		this.visible = visible;
	}

	@Override
	public void run() {
		try {
			UCGameSDK.defaultSDK().showFloatButton(UcSdk.activity, 0, 0, this.visible);
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}
}
