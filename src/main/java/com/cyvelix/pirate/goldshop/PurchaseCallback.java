/*
 * Order callback for one shop purchase: a failure re-enables shop clicks, and a success builds a
 * purchase description and reports it through the sound manager's trackPurchase, together with the
 * order id, cost, currency code, gold bars and channel name.
 */
package com.cyvelix.pirate.goldshop;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.mission.WantedInfo;
import com.cyvelix.pirate.order.OrderCallback;
import com.cyvelix.pirate.sdk.PlatformSdk;
import com.cyvelix.pirate.sdk.PlatformSdkHolder;

class PurchaseCallback extends OrderCallback {
	private final int cost;
	private final WantedInfo payItem;
	private final long goldBar;

	PurchaseCallback(int cost, WantedInfo payItem, long goldBar) {
		this.cost = cost;
		this.payItem = payItem;
		this.goldBar = goldBar;
	}

	@Override
	public void onFailure() {
		ShopPager.enableClick();
	}

	@Override
	public void onSuccess(String orderId) {
		PlatformSdk sdk = PlatformSdkHolder.getInstance();
		StringBuffer sb = new StringBuffer();
		sb.append("花费").append(cost).append(sdk.getCurrencyCode()).append("购买");
		// isExpired picks out gift packages, which are described by their pay code; any other item
		// is described by its gold-bar count.
		if (payItem.isExpired()) {
			GiftPackage giftPack = (GiftPackage) payItem;
			sb.append("充值礼包").append(giftPack.getLevel());
		} else {
			sb.append(goldBar).append("金条");
		}
		GrandLineApplication.getInstance().getSoundManager().trackPurchase(orderId, sb.toString(), cost, sdk.getCurrencyCode(), goldBar, sdk.getChannelName());
	}
}
