/*
 * Listener handed to the UC SDK when the float button is created; callback casts its object
 * argument to String and passes it to a handler with an empty body.
 */
package com.cyvelix.pirate.sdk;

import cn.uc.gamesdk.UCCallbackListener;

class UcFloatButtonCallback implements UCCallbackListener {
	
	final UcFloatButtonCreator creator;

	UcFloatButtonCallback(UcFloatButtonCreator creator) {
		this.creator = creator;
	}
	
	public void onFloatButtonResult(int stateCode, String msg) {
		// 悬浮按钮的回调结果不做处理
	}

	@Override
	public void callback(int arg0, Object arg1) {
		this.onFloatButtonResult(arg0, (String) arg1);
	}
}
