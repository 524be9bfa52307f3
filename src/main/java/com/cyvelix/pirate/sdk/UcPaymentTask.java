/*
 * Runnable that builds a PaymentInfo from the amount and custom info and starts a UC SDK payment
 * on the given activity. The custom info also serves as the order string given to the pay
 * callback, so OrderManager later looks the order up by that same string.
 */
package com.cyvelix.pirate.sdk;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.PaymentInfo;

class UcPaymentTask implements Runnable {
	
	final UcSdk sdk;

	private final int amount;

	private final String customInfo;

	private final Activity activity;

	private final SdkCallback callback;

	UcPaymentTask(UcSdk sdk, int amount, String customInfo, Activity activity, SdkCallback callback) {
		this.sdk = sdk;
		this.amount = amount;
		this.customInfo = customInfo;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void run() {
		PaymentInfo paymentInfo = new PaymentInfo();
		paymentInfo.setAmount(this.amount);
		paymentInfo.setServerId(0);
		paymentInfo.setCustomInfo(this.customInfo);
		try {
			UCGameSDK.defaultSDK().pay(this.activity, paymentInfo, sdk.createPayCallback(this.customInfo, this.callback));
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}
}
