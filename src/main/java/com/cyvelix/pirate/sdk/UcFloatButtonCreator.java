/*
 * Runnable posted by UcSdk.createFloatButton that asks the UC SDK to create the float button on
 * UcSdk.activity, so initialize must have set that activity first; both checked exceptions are
 * only printed.
 */
package com.cyvelix.pirate.sdk;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;

class UcFloatButtonCreator implements Runnable {
	
	final UcSdk sdk;

	UcFloatButtonCreator(UcSdk sdk) {
		this.sdk = sdk;
	}

	@Override
	public void run() {
		try {
			UCGameSDK.defaultSDK().createFloatButton(UcSdk.activity, new UcFloatButtonCallback(this));
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		} catch (UCFloatButtonCreateException e) {
			e.printStackTrace();
		}
	}
}
