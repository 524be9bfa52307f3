/*
 * Maps the UC SDK payment result onto the game's flow: code 0 hands the game order string and
 * callback to OrderManager to look up the order, -500 reports a cancel, and any other code reports
 * a failure carrying that code.
 */
package com.cyvelix.pirate.sdk;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.info.OrderInfo;

import com.cyvelix.pirate.order.OrderManager;

import org.anddev.andengine.ext.DebugLog;

class UcPayCallback implements UCCallbackListener {

	final UcSdk sdk;

	private final String cpOrder;

	private final SdkCallback callback;

	UcPayCallback(UcSdk sdk, String cpOrder, SdkCallback callback) {
		this.sdk = sdk;
		this.cpOrder = cpOrder;
		this.callback = callback;
	}

	public void onPayResult(int statusCode, OrderInfo orderInfo) {
		if (statusCode == 0) {
			// 查询该订单相关信息
			DebugLog.debug(UcSdk.tag, "UC SDK 支付成功!");
			OrderManager.getInstance().selectOrder(this.cpOrder, this.callback);
		} else if (statusCode == -500) {
			DebugLog.debug(UcSdk.tag, "UC SDK 退出支付! success=" + false);
			// The callback may be null; cancel and failure are then skipped, while the success
			// path passes it on unchecked.
			if (callback != null) {
				callback.onCancel();
			}
		} else {
			DebugLog.debug(UcSdk.tag, "UC SDK 支付失败! statusCode=" + statusCode);
			if (callback != null) {
				callback.onFailure(statusCode);
			}
		}
	}

	@Override
	public void callback(int statusCode, Object orderInfo) {
		this.onPayResult(statusCode, (OrderInfo) orderInfo);
	}
}
